/*
 * Turns one stored tracking record into observable fields and a mixed item list for a data-bound
 * tracking result screen. bind calls the parent bind, then bindFields. bindFields sets the status
 * and summary fields and rebuilds itemList through one of four builders, chosen by the record's
 * return code and by which JSON strings it holds. detailItems keeps only the event rows from that
 * rebuild, and setItemTranslations and the copy-details action read it later. updateSyncState sets
 * isSyncing and isRefreshable, and isRefreshable decides whether a pull-to-refresh asks the host
 * to query the record again.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;
import belmevo.app.resource.PackageStateHelper;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalPSSummaryStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.TrackRecordViewModel;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.widget.CustomRefreshLayout;

/**
 * Implements the refresh layout's listener, so pull gestures arrive at onRefresh and
 * canChildScrollUp.
 */
public class TrackResultViewModel extends TrackRecordViewModel implements CustomRefreshLayout.RefreshListener {
    public final ObservableField<String> brandText = new ObservableField<>();
    public final ObservableField<String> statusText2 = new ObservableField<>();
    public final ObservableField<Drawable> headerBackground = new ObservableField<>();
    public final ObservableField<Drawable> statusBackground = new ObservableField<>();
    public final ObservableField<String> summaryText = new ObservableField<>();
    public final ObservableField<Drawable> statusIcon = new ObservableField<>();
    public final ObservableField<Drawable> statusIconBackground = new ObservableField<>();
    public final ObservableField<Integer> statusColor = new ObservableField<>();
    public final ObservableField<String> pageTitle = new ObservableField<>();
    public final ObservableField<String> deviceId = new ObservableField<>();

    /**
     * Holds mixed element types: view model objects plus a plain string marker for dividing lines,
     * so whatever renders it must branch on each element's type.
     */
    public final ObservableList<Object> itemList = new ObservableArrayList<>();
    /**
     * Subset of itemList holding only the event rows, in the same order; rebuilt together with
     * itemList on every bind.
     */
    public List<TrackEventViewModel> detailItems = new ArrayList<>();

    /**
     * Used to reload records, handed to the node view models, and its activity performs sharing.
     */
    public TrackResultViewModel2 host;
    public AnimatorSet animator;

    public TrackResultViewModel(TrackResultViewModel2 host) {
        this.host = host;

        pageTitle.set(CommonStrings.pageTitle.getValue());
        deviceId.set(GlobalDialogStrings.buttonCancel.getValue());
        brandText.set(GlobalWord.stateFor17Tracking.getValue());
        headerBackground.set(new ColorDrawable(ResourceHelper.getColor(ResIds.color.gray_200)));
    }

    /**
     * Status text, icon, background and color all derive from the package state, so they always
     * change together.
     */
    private void bindFields(TrackRecord model) {
        statusText2.set(GlobalPSSummaryStrings.name.lookupValue(PackageStateHelper.getStateKey(model.getPackageState())));
        summaryText.set(TrackDependencies.getInstance().getUiBaseHelper().formatSubtitle(model.getTrackNoAlias(), model.getTrackNo()));

        int color = PackageStateHelper.getStateColor(model.getPackageState());
        statusIcon.set(new ColorDrawable(color));
        statusBackground.set(new ColorDrawable(color));
        statusColor.set(color);

        statusIconBackground.set(new ColorDrawable(ResourceHelper.getColor(android.R.color.white)));

        Integer trackRet = model.getTrackRet();

        // Both lists are cleared before rebuilding, so binding the same record twice does not
        // duplicate rows.
        itemList.clear();
        detailItems.clear();
        // Only a null or 1 return code shows content; any other value, for example 0, shows the
        // no-result layout.
        if (trackRet == null || trackRet == 1) {
            // When both JSON strings are present, the multi-match carrier branch wins and the
            // track result is ignored.
            if (TextUtils.isEmpty(model.getTrackResult()) && TextUtils.isEmpty(model.getMultiMatchCarrier())) {
                bindPlainText(model.getTrackNo());
            } else if (!TextUtils.isEmpty(model.getMultiMatchCarrier())) {
                bindJsonDetail(model.getMultiMatchCarrier(), model.getTrackNo());
            } else {
                bindDetail(model);
            }
        } else {
            bindNoResult();
        }
    }

    private void bindDetail(TrackRecord model) {
        TrackResult trackResult;
        Gson gson = new Gson();

        // Only reached when the track result string is non-empty, because the branch above sends
        // empty strings elsewhere.
        trackResult = gson.fromJson(model.getTrackResult(), TrackResult.class);

        // A retry row is added when either carrier's info state id is 10 or more; for example, ids
        // 5 and 12 qualify.
        if (isDelayed(trackResult.getFirstCarrierInfoStateId(), trackResult.getSecondCarrierInfoStateId())) {
            RetryViewModel retryViewModel = new RetryViewModel(this);
            itemList.add(retryViewModel);
        }

        if (isSpecialStatus(model.getPackageState())) {
            ShareViewModel shareViewModel = new ShareViewModel(this, model.getPackageState());
            itemList.add(shareViewModel);
        }

        TrackItemViewModel summaryViewModel = new TrackItemViewModel(this, model.getTrackNo(), trackResult.getFirstCarrierId(), trackResult.getSecondCarrierId(), trackResult.getOriginCountryId(), trackResult.getDestinationCountryId(), trackResult.getFirstCarrierInfoStateId(), trackResult.getSecondCarrierInfoStateId());
        itemList.add(summaryViewModel);

        // Plain string entry used as the dividing-line marker in the list.
        itemList.add("track_result_item_dividing_line");

        List<TrackResult.TrackEvent> secondCarrierEvents = trackResult.getSecondCarrierEvents();
        List<TrackResult.TrackEvent> firstCarrierEvents = trackResult.getFirstCarrierEvents();

        // Package state 0 shows only an error row and adds no events, so detailItems stays empty
        // for translations and copying.
        if (model.getPackageState() == 0) {
            ErrorMessageViewModel emptyView = new ErrorMessageViewModel(-1003);
            itemList.add(emptyView);
        } else {
            // The second carrier's events are listed first under the destination country header,
            // then the first carrier's under the origin header.
            TextViewModel destinationHeader = new TextViewModel(GlobalWord.stateFor17CountryDestTitle.getValue() + " - " + TrackDependencies.getInstance().getUiBaseHelper().getCountryName(trackResult.getDestinationCountryId()));
            itemList.add(destinationHeader);

            for (int i = 0; i < secondCarrierEvents.size(); i++) {
                // The first flag is true only for the very first event across both sections,
                // because it checks detailItems rather than i; the last flag is set only on the
                // final second-carrier event. With 2 destination and 3 origin events, destination
                // 0 is first, destination 1 is last, and no origin event is either.
                TrackEventViewModel item = new TrackEventViewModel(detailItems.size() == 0,
                        secondCarrierEvents.size() - 1 == i,
                        secondCarrierEvents.get(i),
                        i,
                        secondCarrierEvents.size());
                itemList.add(item);
                detailItems.add(item);
            }

            TextViewModel originHeader = new TextViewModel(GlobalWord.stateFor17CountryOriginTitle.getValue() + " - " + TrackDependencies.getInstance().getUiBaseHelper().getCountryName(trackResult.getOriginCountryId()));
            itemList.add(originHeader);

            for (int i = 0; i < firstCarrierEvents.size(); i++) {
                // The index i restarts at 0 for this section, and an origin event is marked first
                // only when no destination events exist.
                TrackEventViewModel item = new TrackEventViewModel(detailItems.size() == 0, false, firstCarrierEvents.get(i), i, firstCarrierEvents.size());
                itemList.add(item);
                detailItems.add(item);
            }
        }
    }

    /**
     * Expects a JSON object whose "d" key holds an integer array. Codes above 100000 become node
     * action rows, codes from 1 to 100000 become node rows, and zero or negative codes are
     * skipped; for example, [100001, 5, 0] yields one action row and one node row.
     */
    private void bindJsonDetail(String jsonText, String trackNo) {
        ContactActionViewModel contactActionViewModel = new ContactActionViewModel(this, trackNo);
        itemList.add(contactActionViewModel);

        itemList.add("track_result_item_dividing_line");

        StatusMessageViewModel statusMessage = new StatusMessageViewModel(-1001);
        itemList.add(statusMessage);

        try {
            JSONArray array = new JSONObject(jsonText).getJSONArray("d");
            for (int i = 0; i < array.length(); i++) {
                int code = array.getInt(i);
                if (code > 100000) {
                    NodeActionViewModel nodeAction = new NodeActionViewModel(host, code);
                    itemList.add(nodeAction);
                } else if (code > 0) {
                    NodeViewModel nodeInfo = new NodeViewModel(host, code);
                    itemList.add(nodeInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the record has neither a track result nor multi-match data: contact row, divider,
     * then a status row and an error row that share one code.
     */
    private void bindPlainText(String trackNo) {
        ContactActionViewModel contactActionViewModel = new ContactActionViewModel(this, trackNo);
        itemList.add(contactActionViewModel);

        itemList.add("track_result_item_dividing_line");

        StatusMessageViewModel statusMessage = new StatusMessageViewModel(-1002);
        itemList.add(statusMessage);

        ErrorMessageViewModel error = new ErrorMessageViewModel(-1002);
        itemList.add(error);
    }

    /**
     * Shown for any unsuccessful return code; unlike the other builders it adds no divider.
     */
    private void bindNoResult() {
        ReloadViewModel reloadViewModel = new ReloadViewModel(this);
        itemList.add(reloadViewModel);

        StatusMessageViewModel statusMessage = new StatusMessageViewModel(-1000);
        itemList.add(statusMessage);

        ErrorMessageViewModel error = new ErrorMessageViewModel(-1000);
        itemList.add(error);
    }

    private boolean isSpecialStatus(int status) {
        // Package states 20, 35 and 50 get a share row; all other states do not.
        return status == 20 || status == 35 || status == 50;
    }

    private boolean isDelayed(int firstCarrierInfoStateId, int secondCarrierInfoStateId) {
        return firstCarrierInfoStateId >= 10 || secondCarrierInfoStateId >= 10;
    }


    @Override
    public void bind(TrackRecord record) {
        super.bind(record);

        bindFields(record);
    }

    /**
     * Must run after bind, since it walks the current detailItems. Each event's description is
     * looked up by its location text, so a location missing from the map sets null; a null or
     * empty map clears every description.
     */
    public void setItemTranslations(Map<String, String> translations) {
        if (translations == null || translations.size() == 0) {
            for (TrackEventViewModel eventViewModel : detailItems) {
                eventViewModel.eventDescription.set(null);
            }
        } else {
            for (TrackEventViewModel eventViewModel : detailItems) {
                eventViewModel.eventDescription.set(translations.get(eventViewModel.eventLocation.get()));
            }
        }
    }

    // 刷新状态指示
    public final ObservableBoolean isSyncing = new ObservableBoolean(false);
    public final ObservableBoolean isRefreshable = new ObservableBoolean(false);

    /**
     * A non-null item means a request is in flight. A record with no return code, or with -1000,
     * counts as syncing. Otherwise syncing ends and refresh is enabled only when both requested
     * carrier ids, parsed from strings, equal the record's carrier ids; parseInt throws on
     * non-numeric text.
     */
    public void updateSyncState(TrackRequestItem item) {
        TrackRecord model = trackRecord.get();
        if (item != null) {
            if (model.getTrackRet() == null || model.getTrackRet() == -1000) {
                isSyncing.set(true);
            } else {
                if (Integer.parseInt(item.getFirstCarrier()) == model.getFirstCarrierId() &&
                        Integer.parseInt(item.getSecondCarrier()) == model.getSecondCarrierId()) {
                    isSyncing.set(false);
                    isRefreshable.set(true);
                } else {
                    isSyncing.set(true);
                }
            }

        } else {
            // A null item ends syncing; isRefreshable is reset only if no sync was running, so a
            // refresh enabled during a sync survives this call.
            if (!isSyncing.get()) {
                isRefreshable.set(false);
            }
            isSyncing.set(false);
        }
    }

    /**
     * Changes the alias on the shared record object itself, then recomputes the title and
     * subtitle, which both depend on the alias.
     */
    public void updateRemark(String remark) {
        TrackRecord model = trackRecord.get();
        model.setTrackNoAlias(remark);

        title.set(TrackDependencies.getInstance().getUiBaseHelper().formatTitle(model.getTrackNo(), model.getTrackNoAlias()));
        summaryText.set(TrackDependencies.getInstance().getUiBaseHelper().formatSubtitle(model.getTrackNoAlias(), model.getTrackNo()));
    }


    @Override
    public void onRefresh(CustomRefreshLayout refreshLayout) {
        // Reloads only while isRefreshable is false, and then logs the pull action tagged with the
        // package state, for example "PS40".
        if (!isRefreshable.get()) {
            reloadData();
            UsageStats.logFeatureAction("结果页-下拉刷新", "PS" + trackRecord.get().getPackageState());
        }
    }

    @Override
    public boolean canChildScrollUp(CustomRefreshLayout refreshLayout) {
        // Always false, so the refresh layout is never told that the content can scroll up.
        return false;
    }

    public void onShareClicked(Context context) {
        // The analytics value is 1 for an archived record and 0 otherwise.
        UsageStats.logFeatureDuration("结果页-单号操作", "分享", trackRecord.get().getIsArchived() ? 1 : 0);

        host.activity.shareTrack();
    }

    public void onMoreOrdersClicked(Context context, int count) {
        // Copies the bare tracking number, shows a confirmation toast and logs the caller-supplied
        // count.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", trackRecord.get().getTrackNo());
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(context, GlobalErrorCodeStrings.desc.lookupValue("0"));

        UsageStats.logFeatureDuration("结果页-单号操作", "更多复单", count);
    }

    public void onCopyDetailsClicked(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is built from the record and the current event rows, so it is empty of
        // events until a detailed bind has run.
        ClipData clip = ClipData.newPlainText("label", TrackDependencies.getInstance().getUiBaseHelper().formatTrackDetail(trackRecord.get(), detailItems));
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(context, GlobalErrorCodeStrings.desc.lookupValue("0"));

        UsageStats.logFeatureDuration("结果页-单号操作", "更多复详", trackRecord.get().getIsArchived() ? 1 : 0);
    }

    /**
     * Wraps the current record in a one-element list, because the host refreshes records in
     * batches.
     */
    public void reloadData() {
        List<TrackRecord> list = new ArrayList<>();
        list.add(trackRecord.get());
        host.refreshTrackItems(list);
    }

}

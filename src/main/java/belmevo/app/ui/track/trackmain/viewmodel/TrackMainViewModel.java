/*
 * Holds the main track screen's state and actions. Each track number gets one item view model,
 * kept in itemsByTrackNo and shown in one of two observable lists, active or archived.
 * replaceRecords rebuilds those lists from the repository, while the archive, reactivate, delete
 * and move-to-top actions edit them in place. It registers with the list presenter, sync manager
 * and message manager in onResume and unregisters in onPause, and it also serves as the
 * pull-to-refresh delegate. onResume also decides whether to open the guide page, show the welcome
 * or start an automatic refresh.
 */
package belmevo.app.ui.track.trackmain.viewmodel;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.buyer.SyncManager;
import belmevo.app.backend.msg.MessageEvents;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource2.BuyerStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.V6AppUserStrings;
import belmevo.app.sync.model.TrackRecordLink;
import belmevo.app.sync.model.TrackRecordPair;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.misc.UiHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.preferences.TrackScreenState;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.tracklist.TrackListListener;
import belmevo.app.ui.tracklist.TrackListPresenter;
import belmevo.app.ui.tracklist.TrackRecordRepository;
import belmevo.app.ui.tracklist.TranslateCallback;
import belmevo.app.ui.tracklist.TranslatePresenter;
import belmevo.app.uikit.widget.CustomRefreshLayout;

public class TrackMainViewModel extends BaseObservable implements
        TrackListListener, TranslateCallback, CustomRefreshLayout.RefreshDelegate {
    public TrackMainActivity activity;
    public TrackRecordRepository repository;
    public TrackListPresenter presenter;
    public TranslatePresenter translatePresenter;
    private SyncManager syncManager;
    public MessageManager messageManager;

    public final ObservableList<TrackItemViewModel> activeItems = new ObservableArrayList<>();
    public final ObservableList<TrackItemViewModel> archivedItems = new ObservableArrayList<>();
    /**
     * Index from track number to its item view model. It is reused across rebuilds, so a number
     * keeps the same item instance and the same row binding.
     */
    public final Map<String, TrackItemViewModel> itemsByTrackNo=new HashMap<>();
    public final ObservableBoolean showWelcome = new ObservableBoolean(false);
    public final ObservableBoolean donateVisible = new ObservableBoolean(false);
    public final ObservableField<String> limitHint = new ObservableField<>();
    public final ObservableField<String> emptyText = new ObservableField<>();
    /**
     * Guards onRefresh against overlapping refreshes. It is set by onResume's automatic refresh
     * and by onTrackIdsUpdated.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The current pager page, written by the pager listener: 0 for active, 1 for archived.
     */
    public final ObservableInt tabIndex = new ObservableInt(0);

    public final ObservableBoolean pullDownEnabled = new ObservableBoolean(true);
    public final ObservableBoolean hasUnread = new ObservableBoolean(false);
    public final ObservableBoolean loggedIn = new ObservableBoolean(false);

    public TrackMainViewModel(TrackMainActivity activity, Bundle savedInstanceState) {
        this.activity = activity;
        this.repository = new TrackRecordRepository();
        this.presenter = new TrackListPresenter(this);
        this.translatePresenter = new TranslatePresenter(this);
        // The hint's "{0}" placeholder is filled with the literal 40.
        this.limitHint.set(BuyerStrings.pageShipmentNullDesc.getValue().replace("{0}", "40"));
        this.emptyText.set(BuyerStrings.pageArchivedNullDesc.getValue());

        this.syncManager = TrackDependencies.getInstance().getAppConfig();
        this.messageManager = TrackDependencies.getInstance().getMessageRouter();

        TrackUrlHandler urlHandler = new TrackUrlHandler();
        // Intent handling runs while the view model is being built, so a view link can open the
        // result page or the add screen before the first onResume.
        urlHandler.handleIntent(activity, savedInstanceState);
    }

    /**
     * Rebuilds both lists from records with status 0, asks the presenter to refresh, recomputes
     * every item's translation parameters and updates donate visibility.
     */
    private void refreshItems() {
        replaceRecords(repository.getRecordsByStatus(0));
        presenter.refresh();
        refreshItemMenus();

        loadGuide();
    }

    private void loadGuide() {
        boolean useMobile = TrackDependencies.getInstance().getBackendClient().isUseMobile();
        donateVisible.set(useMobile);
        // ObservableBoolean.set notifies only when the value changes, so notifyChange forces bound
        // views to update even when the value stayed the same.
        donateVisible.notifyChange();
    }

    public void onResume() {
        presenter.register();
        syncManager.registerBus(this);
        messageManager.register(this);
        hasUnread.set(TrackDependencies.getInstance().getMessageRouter().hasUnread());
        loggedIn.set(TrackDependencies.getInstance().getBackendClient().isLoggedIn());
        refreshItems();
        TrackScreenState store = TrackDependencies.getInstance().getTrackListStore();

        // When isFirstOpenV26 is false, the stored guide version becomes the current version code.
        // For example, a stored 2605 divides to 26, so the guide opens once and the current code
        // is stored; 2701 divides to 27 and takes the else branch.
        if (!store.isFirstOpenV26()) {
            store.setGuidePageShowVersion(AppEnvironment.getVersionCode());
        }
        if (store.getGuidePageShowVersion() / 100 <= 26) {
            //弹出指引页, 版本升级
            store.setGuidePageShowVersion(AppEnvironment.getVersionCode());
            // The guide is opened through an ACTION_VIEW intent and slides in from the bottom
            // while this screen fades out.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://guide"));
            activity.startActivity(intent);
            activity.overridePendingTransition(ResIds.anim.slide_in_bottom, ResIds.anim.true_fade_out);
        } else {
            boolean v6FirstInMain = store.isV6FirstInMain();
            if (v6FirstInMain) {
                store.setV6FirstInMain(false);
                showWelcome.set(true);
            }

            UiHelper.reset();

            long pullDownTime = store.getPullDownTime();

            //判断时间间隔
            Date now = new Date();
            // The threshold is 5 * 60 * 60 * 1000 = 18,000,000 ms, five hours since the last saved
            // pull-down. An empty active list never refreshes automatically.
            long deltaTime = now.getTime() - pullDownTime;
            if (deltaTime > 5 * 60L * 60L * 1000L && activeItems.size() > 0) {
                onRefresh(null);
                // onRefresh runs before loading is set, because onRefresh returns at once while
                // loading is true. Passing null as the layout marks the refresh as automatic in
                // the log.
                loading.set(true);
            }

        }
    }

    /**
     * Touches the record in the repository and moves its item to the top of whichever list holds
     * it. Nothing happens when either the repository or the index has no match.
     */
    public void onRecordUpdated(String trackNo) {
        TrackRecord record = repository.touchRecord(trackNo);
        TrackItemViewModel item = itemsByTrackNo.get(trackNo);
        if (item == null || record == null) return;

        // Only the new update time is copied onto the record already bound to the item.
        item.trackRecord.get().setLastUpdateTime(record.getLastUpdateTime());

        if (item.trackRecord.get().getIsArchived()) {
            int index = archivedItems.indexOf(item);
            // Removing and then inserting at 0 reports a removal and an insertion to the list
            // callbacks, so the row moves to the top.
            archivedItems.remove(index);
            archivedItems.add(0, item);
        } else {
            int index = activeItems.indexOf(item);
            activeItems.remove(index);
            activeItems.add(0, item);
        }

        // Every action in this class that succeeds ends with this same toast, the description
        // looked up for code "0".
        ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
    }

    //弹出确认对话框
    public void confirmRemove(ArrayList<String> numbers, int operation) {
        // Operation 1 builds the delete message with a count of 1. Any other value, such as
        // moveToArchived's 0, uses the first-archive message. The numbers and the operation go
        // with the dialog under "stringsList" and "operation".
        Bundle args = new Bundle();
        args.putString("title", GlobalDialogStrings.titleQuestion.getValue());
        String msg = operation == 1 ?
                BuyerStrings.gMasterMsgDelete.getValue().replace("{0}", "1")
                :
                BuyerStrings.gMasterMsgArchivedFirst.getValue();
        args.putString("message", msg);
        args.putStringArrayList("stringsList", numbers);
        args.putInt("operation", operation);
        TrackDependencies.getInstance().getFundamentalPrefs().show(activity, YesNoDialogFragment.class, args, "yesno");
    }

    //删除Item
    public void removeItems(List<String> numbers) {
        // Only the first number is handled. Its archived state is read before deleting so the
        // right list can be updated afterwards.
        TrackItemViewModel item = itemsByTrackNo.get(numbers.get(0));
        if (item == null) return;

        boolean isArchived = item.trackRecord.get().getIsArchived();

        List<TrackRecord> records = repository.deleteRecords(numbers);
        // The lists and the index stay unchanged when the repository deletes nothing.
        if (records == null || records.size() == 0) return;

        if (isArchived) {
            archivedItems.remove(item);
        } else {
            activeItems.remove(item);
        }

        itemsByTrackNo.remove(numbers.get(0));

        ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
    }

    //单号归档
    public void moveToArchived(ArrayList<String> numbers) {
        // On the first archive, while the archived list is empty and the first-archive flag is
        // still set, a confirmation is shown instead of archiving.
        if (archivedItems.size() == 0 &&
                TrackDependencies.getInstance().getTrackListStore().isV6FirstArchived()) {
            confirmRemove(numbers, 0);
        } else {
            // The first returned record decides which item is marked archived, added at the top of
            // the archived list and removed from the active list.
            List<TrackRecord> records = repository.subscribeRecords(numbers);
            if (records == null || records.size() == 0) return;

            TrackItemViewModel item = itemsByTrackNo.get(records.get(0).getTrackNo());
            if (item == null) return;

            item.trackRecord.get().setIsArchived(true);
            archivedItems.add(0, item);
            activeItems.remove(item);
            ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
        }

        // The flag is cleared after either branch, except when the else branch returns early.
        TrackDependencies.getInstance().getTrackListStore().setV6FirstArchived(false);
    }

    //归档单号激活
    public void moveToActive(List<String> numbers) {
        // The reverse of archiving: the first reactivated record's item is marked active and moved
        // to the top of the active list.
        List<TrackRecord> records = repository.reactivateRecords(numbers);
        if (records == null || records.size() == 0) return;

        TrackItemViewModel item = itemsByTrackNo.get(records.get(0).getTrackNo());
        item.trackRecord.get().setIsArchived(false);
        activeItems.add(0, item);
        archivedItems.remove(item);
        ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
    }

    @Override
    public void onRefresh(CustomRefreshLayout refreshLayout) {
        //防止重复触发刷新
        if (loading.get()) return;

        // The time saved here is what onResume compares against for its five-hour automatic
        // refresh.
        TrackDependencies.getInstance().getTrackListStore().setPullDownTime(new Date().getTime());

        //触发刷新,并记录动作
        List<TrackRecord> records = new ArrayList<>();
        // At most the first 20 active items are submitted. For example, 35 items send 20 and 7
        // items send 7. The count is also used as the log label.
        int index = activeItems.size() < 20 ? activeItems.size() : 20;
        for (int i = 0; i < index; i++) {
            records.add(activeItems.get(i).trackRecord.get());
        }
        presenter.submitRecords(records);
        String str = String.valueOf(index);
        // A null layout, as in onResume's automatic call, logs 1; a call that passes a layout logs
        // 0.
        UsageStats.logFeatureDuration("首页-下拉刷新", str, refreshLayout == null?1:0);
    }

    @Override
    public boolean onLoadMore(CustomRefreshLayout refreshLayout) {
        return false;
    }

    /**
     * 刷新管理结果
     */
    @Override
    public void onTrackIdsUpdated(List<String> ids, int itemCount, Map<String, TrackRequestItem> map) {
        // loading stays true only while itemCount is 1. notifyChange pushes the value to bound
        // views even when it is unchanged.
        loading.set(itemCount == 1);
        loading.notifyChange();

        // A null id list updates every indexed track number. An id missing from the map passes
        // null to bindRequest.
        List<String> updateIds = ids == null ? new ArrayList<>(itemsByTrackNo.keySet()) : ids;
        for (String id : updateIds) {
            TrackItemViewModel item = itemsByTrackNo.get(id);
            if (item != null) {
                item.bindRequest(map.get(id));
                item.setItemCount(itemCount);
            }
        }
    }

    @Override
    public void onRecordsUpdated(List<TrackRecord> records) {
        // Records whose track numbers are not indexed are skipped.
        for (TrackRecord record : records) {
            TrackItemViewModel item = itemsByTrackNo.get(record.getTrackNo());
            if (item != null) {
                item.bind(record);
            }
        }
    }

    //收到单号变动
    public void replaceRecords(List<TrackRecord> records) {
        // Both lists are cleared, then rebuilt in the order of the given records. Each number's
        // existing item view model is reused and rebound, and unknown numbers get a new one. Items
        // are gathered first and added with one addAll per list, which gives a single insert
        // notification per list instead of one per item.
        activeItems.clear();
        archivedItems.clear();

        List<TrackItemViewModel> active = new ArrayList<>();
        List<TrackItemViewModel> archived = new ArrayList<>();
        for (TrackRecord record : records) {
            TrackItemViewModel item = itemsByTrackNo.get(record.getTrackNo());
            if (item == null) {
                item = new TrackItemViewModel(this);
            }
            item.bind(record);
            if (record.getIsArchived()) {
                archived.add(item);
            } else {
                active.add(item);
            }
            itemsByTrackNo.put(record.getTrackNo(), item);
        }

        if (active.size() > 0) {
            activeItems.addAll(0, active);
        }

        if (archived.size() > 0) {
            archivedItems.addAll(0, archived);
        }
    }

    public void refreshItemMenus() {
        // Iterates the whole index, so items that are in neither list are recomputed as well.
        Collection<TrackItemViewModel> entries = itemsByTrackNo.values();
        for (TrackItemViewModel entry: entries) {
            TrackRecord record = entry.trackRecord.get();
            entry.setTrackNoFromMap(translatePresenter.buildTranslateParams(record));
        }
    }

    @Override
    public void onTranslateResult(String param) {
    }

    @Override
    public void onTranslateError(int errCode, String errMsg) {
    }

    public void onPause() {
        // Undoes onResume's registrations and also unregisters the translate presenter.
        presenter.unregister();
        translatePresenter.unregister();
        syncManager.unregisterBus(this);
        messageManager.unregister(this);
    }

    public void onEventMainThread(TrackRecordPair model) {
        // Only position 1 events with numbers added from the account show the snackbar, with "{0}"
        // replaced by the count.
        if (model.getPosition() == 1) {
            // An empty list of added numbers shows nothing.
            int size = model.getRecord().addedNos.size();
            if (size > 0) {
                String message = V6AppUserStrings.orderSyncTipsSuccess.getValue()
                        .replace("{0}", "" + size);
                //弹出提示框
                Snackbar.make(activity.findViewById(ResIds.id.root),
                        message.replace("{0}", String.valueOf(size)),
                        Snackbar.LENGTH_LONG).setAction(GlobalDialogStrings.buttonOk.getValue(), new View.OnClickListener() {
                    // The OK action has an empty handler; clicking it only dismisses the snackbar.
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
            }
        }
    }

    public void onEventMainThread(TrackRecordLink model) {
        // Any link event rebuilds both lists from the repository.
        refreshItems();
    }

    public void onEventMainThread(MessageEvents.UnreadEvent event) {
        hasUnread.set(event.getUnread());
    }
}

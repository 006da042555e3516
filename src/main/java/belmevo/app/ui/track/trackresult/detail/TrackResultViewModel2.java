/*
 * Drives a detail screen that pages through the tracking records of one status group (active or
 * archived) and keeps one selected tracking number in step with an observable list of per-record
 * item view models. The constructor resolves the starting number from saved state, an intent extra
 * or a deep-link URI. onResume registers the presenters and the bus and rebuilds the list; onStop
 * undoes the registrations. Every change of selectedIndex runs one callback that marks the record
 * read, sets translation visibility, recolors the status bar and updates trackNo. Presenter and
 * translator callbacks reach items through itemsByTrackNo, and the user actions all act on the
 * current trackNo.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.buyer.SyncManager;
import belmevo.app.sync.model.TrackRecordLink;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.resource2.BuyerStrings;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.resource2.V6AppStrings;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.dialog.alias.TrackNORenameFragment;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.preferences.TrackScreenState;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;
import belmevo.app.ui.tracklist.TrackListListener;
import belmevo.app.ui.tracklist.TrackListPresenter;
import belmevo.app.ui.tracklist.TrackRecordRepository;
import belmevo.app.ui.tracklist.TranslateCallback;
import belmevo.app.ui.tracklist.TranslatePresenter;

public class TrackResultViewModel2 extends BaseObservable implements TrackListListener, TranslateCallback {
	public static final String TAG = TrackResultViewModel2.class.getName();

	private final TrackScreenState settings;
	private SyncManager trackService;

	/**
	 * Number of the record on screen. Most actions read it; loadTrackNo and the selection callback
	 * write it.
	 */
	private String trackNo;
	/**
	 * Chooses the status group that reloadTracks loads: true loads status 1, false loads status 2.
	 * It is kept across saved instance state.
	 */
	private boolean isActive;
	public TrackListPresenter carrierController;
	public TrackRecordRepository trackRecordManager;
	public TranslatePresenter translator;
	public final ObservableList<TrackResultViewModel> trackItems = new ObservableArrayList<>();
	/**
	 * Cache of item view models by tracking number. buildItems reuses these entries so existing
	 * items survive a reload. Entries are never removed here, so a lookup can return an item that
	 * is no longer in trackItems.
	 */
	public final Map<String, TrackResultViewModel> itemsByTrackNo = new HashMap<>();
	/**
	 * -1 means nothing is selected yet. ObservableInt only notifies when the value actually
	 * changes, which is why setItems and selectNearestItem compensate.
	 */
	public final ObservableInt selectedIndex = new ObservableInt(-1);
	public final ObservableBoolean translationVisible = new ObservableBoolean(false);
	public final ObservableBoolean refreshPending = new ObservableBoolean(false);

	public TrackResultActivity activity;

	public TrackResultViewModel2(TrackResultActivity activity, Bundle savedInstanceState) {
		this.activity = activity;
		carrierController = new TrackListPresenter(this);
		trackRecordManager = new TrackRecordRepository();
		translator = new TranslatePresenter(this);
		trackService = TrackDependencies.getInstance().getAppConfig();
		settings = TrackDependencies.getInstance().getTrackListStore();

		// Runs before the selection callback is attached. If no usable number resolves, it already
		// calls navigateUp.
		loadTrackNo(this.activity.getIntent(), savedInstanceState);

		selectedIndex.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				TrackResultViewModel item = trackItems.get(selectedIndex.get());
				if (item != null) {
					TrackRecord record = item.trackRecord.get();

					if(record != null) {
						// An unread record is marked read in storage and resubmitted to the
						// presenter. A record that also has trackRet -1000 is submitted a second
						// time by the next check.
						if (!record.getHasRead()) {
							trackRecordManager.markRecordRead(record.getTrackNo());
							List<TrackRecord> list = new ArrayList<>();
							list.add(record);
							refreshTrackItems(list);
						}
						if(record.getTrackRet() != null && record.getTrackRet() == -1000) {
							List<TrackRecord> list = new ArrayList<>();
							list.add(record);
							refreshTrackItems(list);
						}
						// Translation is shown only when the record's flag is set and the
						// translator can build params for it.
						translationVisible.set(record.getShowTranslateResult() && translator.buildTranslateParams(record) != null);
						trackNo = record.getTrackNo();

						// Window.setStatusBarColor exists only from API 21. The bar is grey while
						// the item syncs and otherwise takes the color of its package state.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							if (item.isSyncing.get()) {
								TrackResultViewModel2.this.activity.getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
							} else {
								TrackResultViewModel2.this.activity.getWindow().setStatusBarColor(TrackUiUtils.getStatusColor(record.getPackageState()));
							}
						}

						// One-shot flag: it is cleared on first use so refreshPending is raised
						// only once.
						if (settings.isV6FirstTranslateSucceed()) {
							settings.setV6FirstTranslateSucceed(false);
							refreshPending.set(true);
						}
					}
				}
			}
		});
	}

	/**
	 * Saved state wins outright. Otherwise the intent extra is read first and a matching data URI
	 * overrides it.
	 */
	private void loadTrackNo(Intent intent,Bundle savedInstanceState){
		if (savedInstanceState != null) {
			trackNo = savedInstanceState.getString("trackNo");
			isActive = savedInstanceState.getBoolean("isActive");
		} else {
			if (intent.hasExtra("trackNo")) {
				trackNo = intent.getStringExtra("trackNo");
			}

			String dataString = intent.getDataString();
			if(!TextUtils.isEmpty(dataString)){
				String url = dataString.toUpperCase(Locale.ENGLISH);
				String header = "belmevo://detail?nums=".toUpperCase(Locale.ENGLISH);
				if (url.startsWith(header)) {
					trackNo = url.replace(header, "");
				}
			}
			if (TextUtils.isEmpty(trackNo)) {
				Logger2.logEvent("特殊事件", "输入的单号为空",
						String.format("trackNo:%s intent:%s from:%s", trackNo, intent, intent.getStringExtra("from")));
				activity.navigateUp();
			} else {
				TrackRecord record = trackRecordManager.getRecordByNumber(trackNo);
				if (record == null) {
					Logger2.logEvent("特殊事件", "输入的单号不存在",
							String.format("trackNo:%s intent:%s from:%s", trackNo, intent, intent.getStringExtra("from")));
					ToastUtil.showToast(activity, V6AppStrings.tipsNumberNotExit.getValue());
					activity.navigateUp();
				} else {
					// The group is derived from the stored record: a record that is not archived
					// opens the active list. The saved-state path skips this lookup.
					isActive = !record.getIsArchived();
				}
			}
		}
	}

	private void reloadTracks() {
		List<TrackRecord> records = trackRecordManager.getRecordsByStatus(isActive ? 1 : 2);
		List<TrackResultViewModel> items = buildItems(records);

		// A null result means the current number is not in the loaded group, and buildItems has
		// already left the screen.
		if (null != items) {
			carrierController.refresh();
			refreshTranslations();
			setItems(items);
		}
	}

	public void onStart() {
		translator.resumeTranslate();
	}

	private void setItems(@Nullable List<TrackResultViewModel> items) {
		trackItems.clear();
		if (null != items && items.size() > 0) {
			trackItems.addAll(items);
		}

		// Reselects the current number's position after the list is replaced. A position of -1
		// means its item is gone, so the screen closes.
		TrackResultViewModel vm = itemsByTrackNo.get(trackNo);
		int pos = trackItems.indexOf(vm);
		if (pos != -1) {
			selectedIndex.set(pos);
			// If the position equals the previous index, set does not notify, so visibility is
			// recomputed here directly.
			translationVisible.set(vm.trackRecord.get().getShowTranslateResult() && translator.buildTranslateParams(vm.trackRecord.get()) != null);

		} else {
			activity.navigateUp();
		}
	}

	public void onResume() {
		carrierController.register();
		translator.register();
		trackService.registerBus(this);
		// Registration comes before the reload so that updates triggered by the reload reach this
		// listener.
		reloadTracks();
	}

	public void onStop() {
		carrierController.unregister();
		translator.unregister();
		trackService.unregisterBus(this);
	}

	public List<TrackResultViewModel> buildItems(List<TrackRecord> records) {
		// Checks that the current number belongs to the loaded records. contains relies on
		// TrackRecord equality.
		TrackRecord record = trackRecordManager.getRecordByNumber(trackNo);

		if (record == null || !records.contains(record)) {
			activity.navigateUp();
			return null;
		} else {
			List<TrackResultViewModel> newItems = new ArrayList<>();

			for (int i = 0; i < records.size(); i++) {
				record = records.get(i);

				// Reuses the cached item for a number, or creates one, then rebinds it to the
				// fresh record.
				TrackResultViewModel item = itemsByTrackNo.get(record.getTrackNo());
				if (null == item) {
					item = new TrackResultViewModel(this);
				}
				item.bind(record);
				newItems.add(item);

				itemsByTrackNo.put(record.getTrackNo(), item);
			}
			return newItems;
		}
	}

	public void updateItem(TrackRecord record) {
		TrackResultViewModel item = itemsByTrackNo.get(record.getTrackNo());
		if (item != null) {
			// Only the alias/remark is pushed to the item. Other fields wait for a rebind.
			item.updateRemark(record.getTrackNoAlias());
		}
	}

	public void removeTrackAfterActivate(List<TrackRecord> records) {
		// Only the first returned record's item is removed, since the caller passes a one-number
		// request.
		trackItems.remove(itemsByTrackNo.get(records.get(0).getTrackNo()));
		selectNearestItem();
	}

	public void removeTrackAfterArchive(List<TrackRecord> records) {

		trackItems.remove(itemsByTrackNo.get(records.get(0).getTrackNo()));
		selectNearestItem();
	}

	private void selectNearestItem() {

		if (trackItems.size() > 0) {
			// Clamps the index into the shorter list. For example, with 5 items and index 4,
			// removing one leaves 4 items and the index becomes 3. With index 2 the value is
			// unchanged, so notifyChange forces the callback to bind the item that slid into slot
			// 2.
			selectedIndex.set(selectedIndex.get() > trackItems.size() - 1 ? trackItems.size() - 1 : selectedIndex.get());
			selectedIndex.notifyChange();
		} else {
			activity.navigateUp();
		}
	}

	public void refreshTrackItems(List<TrackRecord> list) {
		carrierController.submitRecords(list);
	}

	@Override
	public void onTrackIdsUpdated(List<String> trackIds, int packageState, Map<String, TrackRequestItem> itemsByNo) {
		// A null list means every cached number is updated.
		if (trackIds == null) {
			trackIds = new ArrayList<>(itemsByTrackNo.keySet());
		}
		for (String trackNo : trackIds) {
			TrackResultViewModel item = itemsByTrackNo.get(trackNo);
			if (item == null) {
				continue;
			}
			// Sync state is updated for every listed item. The steps below apply only to the
			// number on screen; the loop variable shadows the field, hence this.trackNo.
			item.updateSyncState(itemsByNo.get(trackNo));
			if (!TextUtils.equals(trackNo, this.trackNo)) {
				continue;
			}

			TrackRecord record = item.trackRecord.get();

			if(record == null){
				//record可能会为null
				break;
			}

			Map<String, String> trParams = translator.buildTranslateParams(record);
			translationVisible.set(trParams != null && record.getShowTranslateResult());
			if (translationVisible.get()) {
				item.setItemTranslations(trParams);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (item.isSyncing.get()) {
					activity.getWindow().setStatusBarColor(Color.parseColor("#dcdcdc"));
				} else {
					activity.getWindow().setStatusBarColor(TrackUiUtils.getStatusColor(record.getPackageState()));
				}
			}
			// Marked read in storage and on the in-memory record, so the selection callback will
			// not resubmit it.
			trackRecordManager.markRecordRead(record.getTrackNo());
			record.setHasRead(true);
		}
	}

	@Override
	public void onRecordsUpdated(List<TrackRecord> records) {
		// Records with no cached item are ignored; the next reload picks them up.
		for (TrackRecord record : records) {
			TrackResultViewModel item = itemsByTrackNo.get(record.getTrackNo());
			if (item != null) {
				item.bind(record);
			}
		}
	}

	public void showPrevious() {
		if (selectedIndex.get() != 0) {
			// Logs 1 for an archived record and 0 otherwise before moving. The first item has no
			// previous, so nothing happens there.
			UsageStats.logFeatureDuration("结果页-单号操作", "点击上", itemsByTrackNo.get(trackNo).trackRecord.get().getIsArchived() ? 1L : 0L);
			selectedIndex.set(selectedIndex.get() - 1);
		}
	}

	public void showNext() {
		if (selectedIndex.get() != trackItems.size() - 1) {
			UsageStats.logFeatureDuration("结果页-单号操作", "点击下", itemsByTrackNo.get(trackNo).trackRecord.get().getIsArchived() ? 1L : 0L);
			selectedIndex.set(selectedIndex.get() + 1);
		}
	}

	public void onTranslateClick(View view) {
		TrackResultViewModel vm = itemsByTrackNo.get(trackNo);
		if (vm != null) {
			// Translation is blocked while the item is refreshing or syncing.
			if (vm.isRefreshable.get() || vm.isSyncing.get()) {
				ToastUtil.showToast(activity, CommonStrings.syncingTip.getValue());
			} else {
				TrackRecord record = trackRecordManager.getRecordByNumber(trackNo);
				if (record == null) {
					Logger2.logWarning(TAG, "点击翻译时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
					activity.navigateUp();
				} else {
					// The stored flag is set to the opposite of the current visibility before
					// acting. A null result means the record vanished in between.
					TrackRecord result = trackRecordManager.setRecordFlag(trackNo, !translationVisible.get());
					if (result == null) {
						Logger2.logWarning(TAG, "点击翻译时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
						activity.navigateUp();
					} else {
						// Visible translations are cleared and hidden at once. Otherwise a request
						// starts, and visibility turns on only in onTranslateResult.
						if (translationVisible.get()) {
							UsageStats.logFeatureAction("结果页-翻译", "查看原始");
							vm.setItemTranslations((Map<String, String>) null);
							translationVisible.set(false);
						} else {
							translator.translate(activity, record);
						}
					}
				}
			}
		}
	}

	public void loadTranslation() {
		translator.cancelTranslate(trackNo);
	}

	public void openHelp() {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://help"));
		activity.startActivity(i);
		activity.overridePendingTransition(ResIds.anim.slide_in_right, ResIds.anim.slide_out_left);
		UsageStats.logFeatureAction("结果页-单号操作", "帮助");
	}

	public void reloadCarrierList() {
		List<String> list = new ArrayList<>();
		list.add(trackNo);
		carrierController.removeRecords(list);
	}

	public void saveState(Bundle instanceState) {
		// Uses the same keys that loadTrackNo reads back.
		instanceState.putString("trackNo", trackNo);
		instanceState.putBoolean("isActive", isActive);
	}

	@Override
	public void onTranslateResult(String result) {
		// The result string is not used; params are rebuilt from the current record instead.
		TrackResultViewModel vm = itemsByTrackNo.get(trackNo);
		if (vm != null) {
			vm.setItemTranslations(translator.buildTranslateParams(vm.trackRecord.get()));
			translationVisible.set(true);
		}
	}

	@Override
	public void onTranslateError(int errorCode, String errorMsg) {
		// -2 and -1 each map to their own logged tip. Any other code shows errorMsg, or a generic
		// tip when it is empty.
		switch (errorCode) {
			case -2: {
				UsageStats.logFeatureAction("结果页-翻译", "无结果");
				ToastUtil.showToast(TrackDependencies.getInstance().getContext(), ResourceSetTundra.translateNoResultTip.getValue());
				break;
			}
			case -1: {
				UsageStats.logFeatureAction("结果页-翻译", "不支持");
				ToastUtil.showToast(TrackDependencies.getInstance().getContext(), ResourceSetTundra.translateNotSupportedTip.getValue());
				break;
			}
			default:
				ToastUtil.showToast(TrackDependencies.getInstance().getContext(), TextUtils.isEmpty(errorMsg) ? ResourceSetTundra.translateErrorTip.getValue() : errorMsg);
				break;
		}
	}

	public void archiveTrack() {
		// When no status-2 record exists yet and the first-archive flag is set, a yes/no dialog is
		// shown instead of archiving.
		if (trackRecordManager.getRecordsByStatus(2).size() == 0
				&& TrackDependencies.getInstance().getTrackListStore().isV6FirstArchived()) {
			Bundle args = new Bundle();
			args.putString("title", GlobalDialogStrings.titleQuestion.getValue());
			args.putString("message", BuyerStrings.gMasterMsgArchivedFirst.getValue());
			TrackDependencies.getInstance().getFundamentalPrefs().show(activity, YesNoDialogFragment.class, args,
					"yesno");
		} else {
			ArrayList<String> trackNos = new ArrayList<>();
			trackNos.add(trackNo);
			// An empty or null result returns early, which also skips clearing the first-archive
			// flag below.
			List<TrackRecord> records = trackRecordManager.subscribeRecords(trackNos);
			if (records == null || records.size() == 0) {
				return;
			}
			removeTrackAfterArchive(records);
			// The success text is looked up under error code "0".
			ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
			UsageStats.logFeatureDuration("结果页-单号操作", "归档", records.get(0).getIsArchived() ? 1L : 0L);
		}
		TrackDependencies.getInstance().getTrackListStore().setV6FirstArchived(false);
	}

	public void activateTrack() {
		ArrayList<String> trackNos = new ArrayList<>();
		trackNos.add(trackNo);
		// Same flow as archiving, but with no first-time dialog.
		List<TrackRecord> records = trackRecordManager.reactivateRecords(trackNos);
		if (records != null && records.size() != 0) {
			removeTrackAfterActivate(records);
			ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
			UsageStats.logFeatureDuration("结果页-单号操作", "激活", records.get(0).getIsArchived() ? 1L : 0L);
		}
	}

	public void updateAlias(String newAlias) {
		// The remark is persisted first; the on-screen item changes only if storage returned the
		// updated record.
		TrackRecord item = trackRecordManager.updateRecordRemark(trackNo, newAlias);
		if (item != null) {
			updateItem(item);
		}
	}

	public void renameTrack(int tooltipCountSeen) {
		TrackRecord record = trackRecordManager.getRecordByNumber(trackNo);
		if (record == null) {
			Logger2.logWarning(TAG, "点击修改别名时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
			activity.navigateUp();
		} else {
			String oldAlias = record.getTrackNoAlias();
			Bundle args = new Bundle();
			args.putString("OLD_ALIAS", oldAlias);
			// tooltipCountSeen is forwarded to the rename dialog under "FROM".
			args.putInt("FROM", tooltipCountSeen);
			TrackDependencies.getInstance().getFundamentalPrefs().show(activity, TrackNORenameFragment.class, args,
					"rename");
		}
	}

	public void changeCarrier(int carrierId, int trackviaId) {
		TrackRecord record = trackRecordManager.getRecordByNumber(trackNo);
		if (record == null) {
			Logger2.logWarning(TAG, "匹配多个运输商情况下 点击修改运输商时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
			activity.navigateUp();
		} else {
			// Archived records cannot change carrier; only a tip is shown.
			if (record.getIsArchived()) {
				ToastUtil.showToast(activity, BuyerStrings.pageArchivedChangeCarrierTips.getValue());
				return;
			}
			// Logs the change as "oldId->newId", for example "100->200".
			UsageStats.logFeatureDuration("选择运输商-指定运输商", record.getFirstCarrierId() + "->" + carrierId, 0L);
			carrierController.submitNewRecord(trackNo, carrierId, trackviaId);
		}
	}

	/**
	 * Bus callback registered in onResume. Any TrackRecordLink event triggers a full reload.
	 */
	public void onEventMainThread(TrackRecordLink trackRecord) {
		reloadTracks();
	}

	public void refreshTranslations() {
		TrackResultViewModel model;
		// Rebuilds translations for every cached item whose translate flag is set. reloadTracks
		// calls this before setItems so reused items show current text.
		for (Map.Entry<String, TrackResultViewModel> entry : itemsByTrackNo.entrySet()) {
			model = entry.getValue();
			if (model.trackRecord.get().getShowTranslateResult()) {
				model.setItemTranslations(translator.buildTranslateParams(model.trackRecord.get()));
			}
		}
	}

}

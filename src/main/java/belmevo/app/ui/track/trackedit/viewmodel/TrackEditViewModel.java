/*
 * Keeps the state of the bulk edit screen for records of one status, chosen by the isActive intent
 * extra. Records are wrapped in TrackEditItem objects kept in itemsByNo by track number, so
 * reloads reuse items and their selection, and items holds them in display order. Each item's
 * checked flag is mirrored into checkedNos, and a change to either list recomputes countText and
 * allChecked. onAction either acts at once or shows a yes/no dialog, and a positive answer returns
 * through onDialogResult to performAction.
 */
package belmevo.app.ui.track.trackedit.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.buyer.SyncManager;
import belmevo.app.resource2.BuyerErrorCodeStrings;
import belmevo.app.resource2.BuyerStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.sync.model.TrackRecordLink;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.tracklist.TrackRecordRepository;

public class TrackEditViewModel {
	public final ObservableField<String> countText = new ObservableField<>();
	public final ObservableField<String> titleText = new ObservableField<>();
	public final ObservableField<String> deleteLabel = new ObservableField<>();
	public final ObservableList<TrackEditItem> items = new ObservableArrayList<>();
	public final ObservableBoolean allChecked = new ObservableBoolean(false);

	/**
	 * 当前编辑页的是激活单还是归档单
	 */
	public boolean isActive = true;

	/**
	 * 正在被编辑的运单
	 */
	public final Map<String, TrackEditItem> itemsByNo = new HashMap<>();
	private AppCompatActivity activity;

	/**
	 * 被选中的运单
	 */
	private final ObservableList<String> checkedNos = new ObservableArrayList<>();
	private SyncManager eventBus;
	public TrackRecordRepository repository;

	public TrackEditViewModel(AppCompatActivity activity, Bundle savedInstanceState) {
		this.activity = activity;
		eventBus = TrackDependencies.getInstance().getAppConfig();
		repository = new TrackRecordRepository();

		isActive = this.activity.getIntent().getBooleanExtra("isActive", true);
		titleText.set(isActive ? GlobalWord.otherArchived.getValue() : GlobalWord.otherActivated.getValue());

		deleteLabel.set(GlobalWord.otherDelete.getValue());

		// One listener serves both lists, since the count text depends on both the number checked
		// and the number shown.
		ObservableList.OnListChangedCallback listener = new ObservableList.OnListChangedCallback<ObservableList>() {
			@Override
			public void onChanged(ObservableList sender) {
				refreshCounts();
			}

			@Override
			public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
				refreshCounts();
			}

			@Override
			public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
				refreshCounts();
			}

			@Override
			public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
				refreshCounts();
			}

			@Override
			public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
				refreshCounts();
			}
		};
		checkedNos.addOnListChangedCallback(listener);
		items.addOnListChangedCallback(listener);

		// 恢复已选中的项
		if (savedInstanceState != null) {
			ArrayList<String> s = savedInstanceState.getStringArrayList("checkedItems");
			if (s != null) {
				checkedNos.addAll(s);
			}
		}
	}

	/**
	 * 重新载入当前状态（激活/归档）的运单
	 */
	public void reload() {
		List<TrackRecord> records = repository.getRecordsByStatus(isActive ? 1 : 2);
		// An empty result closes the screen, and the list is still replaced by the empty records
		// below.
		if (records.size() == 0) {
			activity.finish();      //没有可编辑的项时关闭本页
		}
		setItems(records);
	}

	public void setItems(List<TrackRecord> records) {
		// Stale entries are removed first, then the list is rebuilt in record order, reusing the
		// map's item for a known track number so its checked flag and callback survive the reload.
		removeStale(records);
		items.clear();

		for (TrackRecord r : records) {
			TrackEditItem item = this.itemsByNo.get(r.getTrackNo());
			if (item == null) {
				item = createItem();
				itemsByNo.put(r.getTrackNo(), item);
			}
			item.bind(r);
			items.add(item);
		}

		// 清除已经选中的，但在被编辑的项里已经不存在的
		List<String> copy = new ArrayList<>(this.checkedNos);
		for (String no : copy) {
			if (this.itemsByNo.containsKey(no)) {
				this.itemsByNo.get(no).checked.set(true);
			} else {
				this.checkedNos.remove(no);
			}
		}
	}

	private TrackEditItem createItem() {
		final TrackEditItem item = new TrackEditItem();
		// Mirrors the flag into checkedNos; ObservableBoolean notifies only on an actual change,
		// and the contains check keeps one entry per number.
		item.checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				String number = item.trackRecord.get().getTrackNo();
				if (((ObservableBoolean) sender).get()) {
					if (!TrackEditViewModel.this.checkedNos.contains(number))
						checkedNos.add(number);
				} else {
					checkedNos.remove(number);
				}
			}
		});
		return item;
	}

	/**
	 * 移除已不在新数据中的编辑项
	 */
	public void removeStale(List<TrackRecord> renewedRecords) {
		List<String> trackNos = new ArrayList<>();
		for (TrackRecord r : renewedRecords) {
			trackNos.add(r.getTrackNo());
		}

		// The keys are copied because removing from the map while iterating its own key set would
		// throw ConcurrentModificationException.
		Set<String> keys = new HashSet<>(this.itemsByNo.keySet());
		for (String trackNo : keys) {
			if (!trackNos.contains(trackNo)) {
				this.itemsByNo.remove(trackNo);
			}
		}
	}


	private void refreshCounts() {
		// For example, 2 checked out of 5 shown gives "2/5" with allChecked false, while 5 of 5
		// sets it true.
		int count = checkedNos.size();
		countText.set(count + "/" + items.size());
		allChecked.set(count == items.size());
	}

	/**
	 * controlType: 0 删除, 1 归档/激活, 2 带提示的确认
	 */
	public void onAction(int controlType) {
		int count = checkedNos.size();
		if (count == 0) { /*点击按钮 且没有选中任何项时*/
			ToastUtil.showToast(activity, BuyerErrorCodeStrings.desc.lookupValue("-11010111"));
		} else {
			// With one record checked, archiving or activating runs at once; two or more records,
			// or any delete, first ask for confirmation.
			if (count > 1 || controlType == 0) { // 多选或删除时需要确认
				showConfirm(controlType);
			} else {
				performAction(controlType);
			}
		}

		// 统计
		if (controlType == 1) {
			if (isActive) {
				UsageStats.logFeatureDuration("编辑页-单号操作", "激活-归档", count);
			} else {
				UsageStats.logFeatureDuration("编辑页-单号操作", "归档-激活", count);
			}
		} else if (controlType == 0) {
			if (isActive) {
				UsageStats.logFeatureDuration("编辑页-单号操作", "激活-删除", count);
			} else {
				UsageStats.logFeatureDuration("编辑页-单号操作", "归档-删除", count);
			}
		}

	}

	private void showConfirm(int controlType) {
		Bundle args = new Bundle();
		args.putString("title", GlobalDialogStrings.titleQuestion.getValue());

		String msg;
		String tag;
		// Code 2 uses its own message but stores ControlType 1 under tag yesno_2, so a positive
		// answer performs the normal archive or activate step.
		if (controlType == 2) {
			msg = BuyerStrings.gMasterMsgArchivedFirst.getValue();
			controlType = 1;
			tag = "yesno_2";
		} else if (controlType == 0) {
			msg = BuyerStrings.gMasterMsgDelete.getValue();
			tag = "yesno";
		} else {
			msg = isActive ? BuyerStrings.gMasterMsgArchived.getValue()
				: BuyerStrings.gMasterMsgActivation.getValue();
			tag = "yesno";
		}

		msg = msg.replace("{0}", "" + checkedNos.size());
		args.putString("message", msg);
		args.putInt("ControlType", controlType);
		TrackDependencies.getInstance().getFundamentalPrefs().show(this.activity, YesNoDialogFragment.class, args, tag);
	}

	public void onDialogResult(Bundle args) {
		int controlType = args.getInt("ControlType");
		performAction(controlType);
	}

	private void performAction(int controlType) {
		// 归档/激活
		if (controlType == 1) {
			// Trace: archiving while no archived records exist and the store flag is set shows the
			// code 2 dialog, clears the flag and returns. On a positive answer performAction(1)
			// runs again, the flag is now false, and the records are archived.
			if (isActive && repository.getRecordsByStatus(2).size() == 0 && TrackDependencies.getInstance().getTrackListStore().isV6FirstArchived()) {
				showConfirm(2);
				// 记录已经显示过
				TrackDependencies.getInstance().getTrackListStore().setV6FirstArchived(false);
				return;
			}

			// The reversal happens in place on checkedNos and fires its list callback before the
			// repository call.
			Collections.reverse(checkedNos);
			if (isActive) {
				repository.subscribeRecords(checkedNos);
				// 记录已经显示过
				TrackDependencies.getInstance().getTrackListStore().setV6FirstArchived(false);
			} else {
				List<TrackRecord> records = repository.reactivateRecords(checkedNos);
				// A null or empty result stops here, so the screen stays open and no success toast
				// is shown.
				if (records == null || records.size() == 0) { // 重新激活的失败，直接return
					return;
				}
			}
		} else if (controlType == 0) {
			repository.deleteRecords(checkedNos);
		}

		this.activity.finish();
		ToastUtil.showToast(this.activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
	}

	/**
	 * 全选 or 取消全选
	 */
	public void selectAll(boolean select) {
		// Setting each item's flag below fires its callback, which updates checkedNos and triggers
		// refreshCounts.
		allChecked.set(select);

		// 统计
		UsageStats.logFeatureDuration("编辑页-全选", isActive ? "激活" : "归档", select ? 1 : 0);

		for (TrackEditItem item : this.items) {
			item.checked.set(select);
		}
	}

	public void onResume() {
		// Registering before reloading means events that arrive from here on trigger further
		// reloads, until onPause unregisters.
		eventBus.registerBus(this);
		reload();
	}

	public void saveState(Bundle bundle) {
		// Copied into an ArrayList, the type Bundle requires; the constructor reads it back under
		// the same key.
		bundle.putStringArrayList("checkedItems", new ArrayList<>(checkedNos));
	}

	public void onPause() {
		eventBus.unregisterBus(this);
	}

	public void onEventMainThread(TrackRecordLink r) {
		// Each TrackRecordLink event received while registered reloads the records from the
		// repository.
		this.reload();
	}
}

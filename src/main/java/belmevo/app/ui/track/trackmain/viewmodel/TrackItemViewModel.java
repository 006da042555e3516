/*
 * View model for one row of the main tracking list, extending the base row model that holds the
 * bound record and carrier text. bind copies the record into title, subtitle, detail and editable.
 * A later trackNo change recomputes the title, and an expanded change sends bindable
 * notifications, delaying one of them on collapse. host links back to the screen so a row tap can
 * open the result page.
 */
package belmevo.app.ui.track.trackmain.viewmodel;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackRequestItem;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.TrackValues;
import belmevo.app.ui.track.di.TrackDependencies;

public class TrackItemViewModel extends belmevo.app.ui.base.viewmodel.TrackItemViewModel {
	/**
	 * Must be set, with its activity, before onFavoriteClick runs.
	 */
	public TrackMainViewModel host;
	public final ObservableBoolean editable = new ObservableBoolean(true);
	// /// 标题
	public final ObservableField<String> title = new ObservableField<>();

	// /// 副标题
	public final ObservableField<String> subtitle = new ObservableField<>();
	// /// 详细信息
	public final ObservableField<String> detail = new ObservableField<>();

	public final ObservableBoolean expanded = new ObservableBoolean(false);
	public final ObservableField<String> trackNo = new ObservableField<>();
	public final ObservableBoolean hasItems = new ObservableBoolean(true);
	// /// 状态图标 (no glyph is assigned, so only the state colour of the circle shows)
	public final ObservableField<String> statusIcon = new ObservableField<>();

	public TrackItemViewModel(TrackMainViewModel host) {
		this.host = host;
		// 当单号变化时，更新标题
		this.trackNo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			// Reads the bound record, so bind must have run before trackNo changes.
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				title.set(
					TrackDependencies.getInstance().getUiBaseHelper().getTitle(
						trackRecord.get(),
						trackNo.get()));
			}
		});
		expanded.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override public void onPropertyChanged(Observable sender, int propertyId) {
				// On expanding, both ids are notified at once, with no delay.
				if (expanded.get()) {
					notifyPropertyChanged(TrackValues.VALUE_THREE);
					notifyPropertyChanged(TrackValues.VALUE_FOUR);
				} else {
					// 折叠的时候，先通知VALUE_FOUR
					notifyPropertyChanged(TrackValues.VALUE_FOUR);

					// 延时200毫秒后再通知VALUE_THREE
					BackgroundTaskRunner.postDelayed(new Runnable() {
						@Override public void run() {
							notifyPropertyChanged(TrackValues.VALUE_THREE);
						}
					}, 200);
				}
			}
		});
	}

	/**
	 * Both getters return the same flag, so either accessor name can be used from a binding.
	 */
	@Bindable public boolean getExpanded() {
		return expanded.get();
	}

	@Bindable public boolean isExpanded() {
		return expanded.get();
	}

	public void onFavoriteClick(View view) {
		// The second argument is true only for records that are not archived.
		host.activity.openTrackResult(
			this.trackRecord.get().getTrackNo(),
			!this.trackRecord.get().getIsArchived());
	}

	public void setTrackNoFromMap(
		Map<String, String> trackNoMap) {
		// A null map, or a map with no entry for this record's number, leaves trackNo null.
		String newVal = null;
		if (trackNoMap != null) {
			newVal = trackNoMap.get(trackRecord.get().getTrackNo());
		}
		this.trackNo.set(newVal);
	}

	public void bindRequest(TrackRequestItem item) {
		this.expanded.set(item != null);
		// notifyChange fires the expanded callbacks even when set left the value unchanged, so the
		// notifications are sent again on every bind.
		this.expanded.notifyChange();
	}

	public void setItemCount(int itemCount) {
		// True for a count of 1 or more, and false for 0 or a negative count.
		this.hasItems.set(itemCount > 0);
	}

	@Override public void bind(TrackRecord record) {
		super.bind(record);
		// The field copy runs after the base binding has stored the record.
		bindFields(record);
	}

	/**
	 * Rows are editable only when not archived. The title is the number or alias, the subtitle the
	 * carrier line, and the detail the latest event (or the state's tips while there is none).
	 */
	public void bindFields(TrackRecord record) {
		editable.set(!record.getIsArchived());

		title.set(
			TrackDependencies.getInstance().getUiBaseHelper()
				.getTitle(record, trackNo.get()));
		// Copies carrierUrl's current value once, so later carrierUrl changes show up only on the
		// next bind.
		subtitle.set(carrierUrl.get());
		detail.set(
			TrackDependencies.getInstance().getUiBaseHelper().getDetail(record));
	}
}

package belmevo.app.ui.base.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.di.TrackDependencies;

/**
 * View model of one tracked number's result page: the record and the texts of its header.
 */
public abstract class TrackRecordViewModel extends BaseObservable {
    public final ObservableField<TrackRecord> trackRecord = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> statusIconText = new ObservableField<>();
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);

    /**
     * Shows the record: the title is the alias, or the number when there is none.
     */
    public void bind(TrackRecord record) {
        trackRecord.set(record);
        title.set(TrackDependencies.getInstance().getUiBaseHelper().formatTitle(record.getTrackNo(), record.getTrackNoAlias()));
    }
}

/*
 * Binding state for one tracking record row. bind stores the record and then derives the display
 * fields from it through UiBaseHelper and ResourceHelper. A static binding adapter sets a view's
 * background from an icon id.
 */
package belmevo.app.ui.base.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.base.misc.UiBaseHelper;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.widget.IconFontTextView;

/**
 * 运单记录项的视图模型
 */
public abstract class TrackItemViewModel extends BaseObservable {
    public final ObservableField<TrackRecord> trackRecord = new ObservableField<>();
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> carrierUrl = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableInt status = new ObservableInt();

    public ResourceManager appSettings = TrackDependencies.getInstance().getSettings();

    public void bind(TrackRecord item) {
        trackRecord.set(item);
        // The record is set before the derived fields are filled, so observers of trackRecord see
        // the new item first.
        bindFields(item);
    }

    private void bindFields(TrackRecord trackRecord) {
        UiBaseHelper uiHelper = TrackDependencies.getInstance().getUiBaseHelper();
        // Despite the field names, carrierName receives the formatted title and carrierUrl the
        // formatted subtitle, which includes the name of the record's first carrier.
        carrierName.set(uiHelper.formatTitle(trackRecord.getTrackNo(), trackRecord.getTrackNoAlias()));
        carrierUrl.set(uiHelper.formatSubtitle(trackRecord.getTrackNo(), trackRecord.getTrackNoAlias(), uiHelper.getCarrierName(trackRecord.getFirstCarrierId())));
        status.set(trackRecord.getPackageState());
        // The numeric package state is kept as-is in status, and the status text is looked up by
        // its formatTwoDigits form.
        statusText.set(ResourceHelper.getStatusText(ResourceHelper.formatTwoDigits(trackRecord.getPackageState())));
    }

    @BindingAdapter("backgroundIcon")
    public static void setBackgroundIcon(IconFontTextView view, int iconId) {
        // Binding expressions that use the backgroundIcon attribute call this, which maps the icon
        // id to a drawable through UiBaseHelper.
        view.setBackgroundDrawable(TrackDependencies.getInstance().getUiBaseHelper().getIconDrawable(iconId));
    }
}

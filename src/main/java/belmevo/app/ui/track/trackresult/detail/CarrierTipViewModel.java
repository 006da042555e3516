/*
 * Backs a carrier tip row with title, subtitle and description texts. Its clicks go to the
 * activity behind trackItem.host: the website click opens the carrier website tips dialog for
 * carrierCode, and the track click opens carrier selection. The static binding adapter paints the
 * icon background in the color tied to carrierCode.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierTipViewModel {
    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> description;

    private int carrierId;
    private String trackNumber;
    private int carrierType;
    private int carrierCode;
    private TrackResultViewModel trackItem;
    private boolean isExpanded;

    public void onWebsiteClick(View v) {
        JumpCarrierWebSiteTipsDialog.launchForCarrier(trackItem.host.activity, carrierCode);
    }

    public void onTrackClick(View v) {

        // This is the same call the carrier action row makes, except that the second argument is
        // 1.
        trackItem.host.activity.openCarrierSelect(trackNumber, 1, carrierId, carrierType, isExpanded, 1);
    }

    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, CarrierTipViewModel viewModel) {
        // The carrier color drawable replaces any background the icon view already had.
        ViewCompat.setBackground(imageView, TrackUiUtils.getCarrierColorDrawable(viewModel.carrierCode));
    }

}

/*
 * Holds the state of a carrier action row and turns its two clicks into calls on the activity
 * reached through trackItem.host.activity. The website click opens the carrier website tips dialog
 * for carrierCode, and the track click opens carrier selection. A static binding adapter draws the
 * carrier's postal logo, also keyed by carrierCode.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.TrackUiUtils;

public class CarrierActionViewModel {
    public ObservableField<String> title;
    public ObservableField<String> subtitle;

    public TrackResultViewModel trackItem;
    private int carrierId;
    private int carrierType;
    private int carrierCode;
    private boolean isExpanded;
    private String trackNumber;

    public void onWebsiteClick(View v) {
        JumpCarrierWebSiteTipsDialog.launchForCarrier(trackItem.host.activity, carrierCode);
    }

    public void onTrackClick(View v) {
        // The second argument is fixed at 0 here, while the carrier tip row passes 1; the ids and
        // the expanded flag are forwarded unchanged.
        trackItem.host.activity.openCarrierSelect(trackNumber, 0, carrierId, carrierType, isExpanded, 1);
    }

    @BindingAdapter("bind:setCarrierIcon")
    public static void setCarrierIcon(ImageView imageView, CarrierActionViewModel viewModel) {
        // The logo is looked up by carrierCode, not carrierId, the same key the website click
        // uses.
        Drawable drawable = TrackUiUtils.loadPostalLogo(viewModel.carrierCode);
        // A null logo still resets the image, so the view never keeps a logo set by an earlier
        // binding.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}

/*
 * Row for a postal carrier listed in the postal table. The constructor fills the name from that
 * table and the status line with the country name for the status argument, which
 * CarrierSearchViewModel passes as the carrier's country id. The "iconOfCarrier" binding loads the
 * carrier's postal logo into an image view, and the site button opens the website tips dialog from
 * the view model's activity.
 */
package belmevo.app.ui.track.trackcarriersearch.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.di.TrackDependencies;

public class SupportedCarrierItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public CarrierSearchViewModel viewModel;

    public SupportedCarrierItem(CarrierSearchViewModel viewModel, int carrierId, int status) {
        this.viewModel = viewModel;
        this.carrierId = carrierId;
        String code = ResourceHelper.carrierKey(carrierId);
        this.carrierName.set(GlobalCarrierStrings.name.lookupValue(code));
        this.statusText.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(status));
    }

    /**
     * If no postal logo loads, the view's image is cleared.
     */
    @BindingAdapter("iconOfCarrier")
    public static void bindCarrierIcon(ImageView imageView, SupportedCarrierItem item) {
        Drawable drawable = TrackUiUtils.loadPostalLogo(item.carrierId);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            // Setting null explicitly keeps an image view that was bound earlier to another row
            // from still showing that row's logo.
            imageView.setImageDrawable(null);
        }
    }

    public void onSiteClick(View view) {
        JumpCarrierWebSiteTipsDialog.launchForCarrier(viewModel.activity, carrierId);
    }
}

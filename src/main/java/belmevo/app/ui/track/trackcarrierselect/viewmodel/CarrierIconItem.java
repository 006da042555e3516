/*
 * Postal carrier row for the selection screen, used both in the recent group and in the indexed
 * global postal list. The constructor looks up the name in the postal table by carrierKey and the
 * country name for status. The "iconOfCarrier" binding sets the postal logo, and the site button
 * opens the website tips dialog from the select view model's activity.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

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

public class CarrierIconItem extends BaseCarrierItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public CarrierSelectViewModel viewModel;

    public CarrierIconItem(CarrierSelectViewModel viewModel, int carrierId, int status) {
        this.viewModel = viewModel;
        this.carrierId = carrierId;
        String code = ResourceHelper.carrierKey(carrierId);
        this.carrierName.set(GlobalCarrierStrings.name.lookupValue(code));
        // Every caller passes the country id parsed from the postal table's country value as
        // status, so this line shows the carrier's country.
        this.statusText.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(status));
    }

    /**
     * If no logo loads, the view's image is cleared.
     */
    @BindingAdapter("iconOfCarrier")
    public static void bindCarrierIcon(ImageView imageView, CarrierIconItem item) {
        Drawable drawable = TrackUiUtils.loadPostalLogo(item.carrierId);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            // Setting null explicitly keeps a reused image view from still showing another
            // carrier's logo.
            imageView.setImageDrawable(null);
        }
    }

    public void onSiteClick(View view) {
        JumpCarrierWebSiteTipsDialog.launchForCarrier(viewModel.activity, carrierId);
    }
}

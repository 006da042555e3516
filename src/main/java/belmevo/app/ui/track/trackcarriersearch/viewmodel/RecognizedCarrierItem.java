/*
 * Row for an express carrier that is listed in the express table. Its name and description are
 * looked up once, in the constructor, under the key ResourceHelper.carrierKey builds from the id.
 * A tap on the site button opens the website tips dialog from the search view model's activity.
 */
package belmevo.app.ui.track.trackcarriersearch.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.uikit.widget.IconFontTextView;

public class RecognizedCarrierItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> carrierDescription = new ObservableField<>();
    public CarrierSearchViewModel viewModel;

    public RecognizedCarrierItem(CarrierSearchViewModel viewModel, int carrierId) {
        this.carrierId = carrierId;
        this.viewModel = viewModel;
        String code = ResourceHelper.carrierKey(carrierId);
        this.carrierName.set(GlobalExpressStrings.name.lookupValue(code));
        this.carrierDescription.set(ResourceHelper.getCarrierDescription(code));
    }

    /**
     * Though bound as "backgroundTint", this replaces the whole background with a drawable chosen
     * by carrier id.
     */
    @BindingAdapter("backgroundTint")
    public static void bindCarrierIcon(IconFontTextView textView, RecognizedCarrierItem item) {
        ViewCompat.setBackground(textView, TrackUiUtils.getCarrierColorDrawable(item.carrierId));
    }

    public void onSiteClick(View view) {
        // The clicked view is not used; the dialog is launched from the owning view model's
        // activity.
        JumpCarrierWebSiteTipsDialog.launchForCarrier(viewModel.activity, carrierId);
    }
}

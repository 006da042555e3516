/*
 * Express carrier row for the selection screen, built the same way as the search screen's
 * recognized row. Its name and description come from the express tables by carrierKey, and its
 * background drawable depends on the carrier id. The site button opens the website tips dialog. It
 * does not extend BaseCarrierItem, so it carries no section caption.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.ui.base.dialog.JumpCarrierWebSiteTipsDialog;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierSelectItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> carrierDescription = new ObservableField<>();
    public CarrierSelectViewModel viewModel;

    public CarrierSelectItem(CarrierSelectViewModel viewModel, int carrierId) {
        this.carrierId = carrierId;
        this.viewModel = viewModel;
        String code = ResourceHelper.carrierKey(carrierId);
        this.carrierName.set(GlobalExpressStrings.name.lookupValue(code));
        this.carrierDescription.set(ResourceHelper.getCarrierDescription(code));
    }

    @BindingAdapter("backgroundTint")
    public static void bindCarrierIcon(IconFontTextView textView, CarrierSelectItem item) {
        // Bound as "backgroundTint", but this replaces the whole background with the drawable for
        // the carrier id.
        ViewCompat.setBackground(textView, TrackUiUtils.getCarrierColorDrawable(item.carrierId));
    }

    public void onSiteClick(View view) {
        JumpCarrierWebSiteTipsDialog.launchForCarrier(viewModel.activity, carrierId);
    }
}

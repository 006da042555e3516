/*
 * Selection-screen row for a stored recent carrier id found in neither the express nor the postal
 * table. It shows the generic unknown name and a country label for status, which buildCarrierGroup
 * passes as 0. Its site button only shows a toast, and its background is a fixed gray rounded
 * drawable.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.R;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.widget.IconFontTextView;

public class UnlistedCarrierSelectItem extends BaseCarrierItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public CarrierSelectViewModel viewModel;

    public UnlistedCarrierSelectItem(CarrierSelectViewModel viewModel, int carrierId, int status) {
        this.viewModel = viewModel;
        this.carrierId = carrierId;
        this.carrierName.set(GlobalWord.otherUnknown.getValue());
        this.statusText.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(status));
    }

    @BindingAdapter("backgroundTint")
    public static void bindBackgroundTint(IconFontTextView textView, UnlistedCarrierSelectItem item) {
        // The item is not read; this ResourceHelper is the ui.base.misc class, not the resource
        // one used by listed rows.
        ViewCompat.setBackground(textView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(R.color.gray_200)));
    }

    public void onSiteClick(View view) {
        // The toast uses the tapped view's context, so the view model's activity is not involved.
        ToastUtil.showToast(view.getContext(), GlobalWord.viewOfficialWebSiteNo.getValue());
    }
}

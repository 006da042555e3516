/*
 * Row for a carrier id found in neither carrier table. It shows the generic unknown name and a
 * country label from getCountryName for the status it is given. Its site button only shows the
 * viewOfficialWebSiteNo text as a toast.
 */
package belmevo.app.ui.track.trackcarriersearch.viewmodel;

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

public class UnlistedCarrierItem {
    public int carrierId;
    public final ObservableField<String> carrierName = new ObservableField<>();
    public final ObservableField<String> statusText = new ObservableField<>();
    public CarrierSearchViewModel viewModel;

    public UnlistedCarrierItem(CarrierSearchViewModel viewModel, int carrierId, int status) {
        this.viewModel = viewModel;
        this.carrierId = carrierId;
        this.carrierName.set(GlobalWord.otherUnknown.getValue());
        this.statusText.set(TrackDependencies.getInstance().getUiBaseHelper().getCountryName(status));
    }

    public void onSiteClick(View view) {
        // The toast uses the tapped view's context, so unlike the listed rows this never touches
        // the view model's activity.
        ToastUtil.showToast(view.getContext(), GlobalWord.viewOfficialWebSiteNo.getValue());
    }

    @BindingAdapter("backgroundTint")
    public static void bindBackgroundTint(IconFontTextView textView, UnlistedCarrierItem item) {
        // The item is not read, so every unlisted row gets the same rounded gray_200 background;
        // this ResourceHelper is the ui.base.misc class, not the resource one.
        ViewCompat.setBackground(textView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(R.color.gray_200)));
    }
}

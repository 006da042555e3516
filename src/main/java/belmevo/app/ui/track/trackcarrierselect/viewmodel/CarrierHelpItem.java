/*
 * Help row placed first in each carrier list when the selection screen is editable. Its title and
 * the toast shown on tap both come from the ResourceSetSable set.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource2.ResourceSetSable;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.R;
import belmevo.app.uikit.widget.IconFontTextView;

public class CarrierHelpItem extends BaseCarrierItem {
    public final ObservableField<String> title = new ObservableField<>();

    public CarrierSelectViewModel viewModel;

    public CarrierHelpItem(CarrierSelectViewModel viewModel) {
        this.viewModel = viewModel;
        this.title.set(ResourceSetSable.helpTitle.getValue());
    }

    @BindingAdapter("backgroundTint")
    public static void bindBackgroundTint(IconFontTextView textView, CarrierHelpItem item) {
        // The item is not read; every help row gets the same rounded gray_200 background.
        ViewCompat.setBackground(textView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(R.color.gray_200)));
    }

    public void onHelpClick(View view) {
        // A tap only shows a toast; nothing is selected, and the view model and activity stay
        // untouched.
        ToastUtil.showToast(view.getContext(), ResourceSetSable.helpMessage.getValue());
    }
}

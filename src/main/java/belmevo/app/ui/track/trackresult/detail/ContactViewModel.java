/*
 * Backs a contact row whose click opens the help page for the stored position, passing false as
 * the first argument. The icon gets a fixed rounded gray background whatever view model is bound.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class ContactViewModel {
    public ObservableField<String> title;
    public ObservableField<Integer> contactType;
    public ObservableField<String> contactLabel;
    public ObservableField<String> contactValue;
    /**
     * Index handed to openHelpPage; only the click handler reads it.
     */
    private int position;
    private TrackResultViewModel trackItem;


    public void onContactClick(View v) {
        trackItem.host.activity.openHelpPage(false, this.position);
    }


    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, ContactViewModel viewModel) {
        ViewCompat.setBackground(imageView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.gray_200)));
    }


}

/*
 * Backs a select-carrier action row. The constructor fixes the title to the shared selectCarrier
 * string and keeps the given track number. A click opens carrier selection for that number with
 * every carrier id zeroed and the expanded flag set. The binding adapter gives the icon a rounded
 * gray background.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class ContactActionViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    private String contactValue;
    private TrackResultViewModel trackItem;


    public ContactActionViewModel(TrackResultViewModel trackItem, String trackNumber) {
        this.trackItem = trackItem;
        // The track number is stored under contactValue and becomes the first argument of
        // openCarrierSelect on click.
        this.contactValue = trackNumber;
        title.set(CommonStrings.selectCarrier.getValue());
    }

    public void onContactClick(View v) {
        trackItem.host.activity.openCarrierSelect(contactValue, 0, 0, 0, true, 0);
    }


    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, ContactActionViewModel viewModel) {
        // The color is fixed to gray_200; the bound view model is not read.
        ViewCompat.setBackground(imageView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.gray_200)));
    }


}

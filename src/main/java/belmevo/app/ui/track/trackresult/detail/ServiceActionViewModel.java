/*
 * Backs a service action row. The help click only shows a toast with the viewOfficialWebSiteNo
 * word. The track click opens carrier selection with arguments derived from trackCount,
 * carrierCode and the expanded flag. The icon gets a fixed rounded gray background.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class ServiceActionViewModel {
    public ObservableField<String> title;
    public ObservableField<String> subtitle;

    private int trackCount;
    private String trackNumber;
    private int carrierCode;
    private TrackResultViewModel trackItem;
    private boolean isExpanded;

    public void onHelpClick(View v) {
        // The toast uses the clicked view's context, so no activity reference is needed here.
        ToastUtil.showToast(v.getContext(), GlobalWord.viewOfficialWebSiteNo.getValue());
    }

    public void onTrackClick(View v) {
        // The value tested for the second argument depends on isExpanded: trackCount when
        // expanded, carrierCode otherwise.
        int temp = isExpanded ? trackCount : carrierCode;
        // Example: isExpanded false, carrierCode 200000 and trackCount 5 give temp 200000 and the
        // call (trackNumber, 1, 5, 200000, false, 1). trackCount and carrierCode keep the same
        // slots in every case.
        trackItem.host.activity.openCarrierSelect(trackNumber, temp > 100000 ? 1 : 0, trackCount, carrierCode, isExpanded, 1);
    }

    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, ServiceActionViewModel viewModel) {
        ViewCompat.setBackground(imageView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.gray_200)));
    }

}

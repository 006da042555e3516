/*
 * Backs a detail action row. Its click opens carrier selection with arguments derived from
 * trackCount and the expanded flag, and its icon gets a fixed rounded gray background.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;
import android.view.View;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.uikit.widget.IconFontTextView;

public class DetailActionViewModel {
    public ObservableField<String> label;

    private int trackCount;
    private String trackNumber;
    private TrackResultViewModel trackItem;
    private boolean isExpanded;

    public void onDetailClick(View v) {
        // trackCount feeds three arguments. The second is 1 only above 100000, and the count goes
        // in the third slot when collapsed or the fourth when expanded, with 0 in the other.
        // Example: trackCount 150000 and isExpanded false give (trackNumber, 1, 150000, 0, false,
        // 1).
        trackItem.host.activity.openCarrierSelect(trackNumber, trackCount > 100000 ? 1 : 0, isExpanded ? 0 : trackCount, isExpanded ? trackCount : 0, isExpanded, 1);
    }


    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, DetailActionViewModel viewModel) {
        ViewCompat.setBackground(imageView, ResourceHelper.createRoundedDrawable(ResourceHelper.getColor(ResIds.color.gray_200)));
    }


}

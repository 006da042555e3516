/*
 * Backs a row for one carrier index inside a TrackResultViewModel2. The constructor resolves the
 * carrier key for the index, then fills subtitle with the express name and title with the carrier
 * label. Deleting records the index as the latest carrier in the track list store, then asks
 * trackItem to change carrier. The icon background uses the carrier color for the same index.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewCompat;

import belmevo.app.resource.ResourceLookup;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.uikit.widget.IconFontTextView;

public class NodeActionViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    private TrackResultViewModel2 trackItem;
    private int position;


    public NodeActionViewModel(TrackResultViewModel2 trackItem, int index) {
        this.trackItem = trackItem;
        this.position = index;
        // The key is derived once from the index; both texts are looked up from it and are not
        // refreshed later.
        String carrierName = ResourceLookup.getCarrierKey(index);
        subtitle.set(GlobalExpressStrings.name.lookupValue(carrierName));
        title.set(ResourceLookup.getCarrierLabel(carrierName));
    }

    public void onDeleteClick() {
        // The store is updated before changeCarrier, so the index is already recorded as latest
        // when the track item reacts.
        TrackDependencies.getInstance().getTrackListStore().addLatestCarrier(this.position);
        trackItem.changeCarrier(this.position, 0);
    }
    @BindingAdapter("bind:setIconTint")
    public static void setIconTint(IconFontTextView imageView, NodeActionViewModel viewModel) {
        // The color is keyed by position, the carrier index given to the constructor.
        ViewCompat.setBackground(imageView, TrackUiUtils.getCarrierColorDrawable(viewModel.position));
    }

}

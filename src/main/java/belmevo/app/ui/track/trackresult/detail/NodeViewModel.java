/*
 * Backs a row for one carrier index inside a TrackResultViewModel2. The title is the carrier's
 * name and the subtitle is the name of the carrier's country. Deleting records the index as the
 * latest carrier in the track list store, then calls changeCarrier on trackItem. The binding
 * adapter shows the postal logo for the same index.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import belmevo.app.resource.ResourceLookup;
import belmevo.app.resource2.GlobalCarrierStrings;
import belmevo.app.resource2.GlobalCountryStrings;
import belmevo.app.ui.track.TrackUiUtils;
import belmevo.app.ui.track.di.TrackDependencies;

public class NodeViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    private TrackResultViewModel2 trackItem;
    private int position;


    public NodeViewModel(TrackResultViewModel2 trackItem, int index) {
        this.trackItem = trackItem;
        this.position = index;
        String carrierName = ResourceLookup.getCarrierKey(index);
        title.set(GlobalCarrierStrings.name.lookupValue(carrierName));
        // This is a two-step lookup: the carrier key gives a country key through
        // GlobalCarrierStrings.country, and that key gives the display name through
        // GlobalCountryStrings.name.
        subtitle.set(GlobalCountryStrings.name.lookupValue(GlobalCarrierStrings.country.lookupValue(carrierName)));
    }

    public void onDeleteClick() {
        TrackDependencies.getInstance().getTrackListStore().addLatestCarrier(this.position);
        // This call runs after the store update, so the latest-carrier record already holds this
        // index.
        trackItem.changeCarrier(this.position, 0);
    }
    @BindingAdapter("bind:setNodeIcon")
    public static void setNodeIcon(ImageView imageView, NodeViewModel viewModel) {
        // The logo is keyed by position, the carrier index passed to the constructor.
        Drawable dr = TrackUiUtils.loadPostalLogo(viewModel.position);
        // With no logo, the image is left as it is, so a drawable set by the layout or an earlier
        // binding stays visible.
        if (dr != null) {
            imageView.setImageDrawable(dr);
        }
    }

}

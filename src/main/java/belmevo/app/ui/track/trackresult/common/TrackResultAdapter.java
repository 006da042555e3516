/*
 * Displays a mixed list of row view models in a RecyclerView. getItemViewType maps each item's
 * class to a layout resource id and uses that id as the view type. onCreateViewHolder then
 * inflates that layout through TrackResultViewHolder.create, and onBindViewHolder passes the item
 * at that position to the holder's bind. The adapter keeps the caller's list by reference, so
 * later changes to that list are reflected in the count and in binding.
 */
package belmevo.app.ui.track.trackresult.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.trackresult.detail.CarrierActionViewModel;
import belmevo.app.ui.track.trackresult.detail.ShareViewModel;
import belmevo.app.ui.track.trackresult.detail.ContactActionViewModel;
import belmevo.app.ui.track.trackresult.detail.ContactViewModel;
import belmevo.app.ui.track.trackresult.detail.CarrierTipViewModel;
import belmevo.app.ui.track.trackresult.detail.DetailActionViewModel;
import belmevo.app.ui.track.trackresult.detail.EmptyViewModel;
import belmevo.app.ui.track.trackresult.detail.ErrorMessageViewModel;
import belmevo.app.ui.track.trackresult.detail.NodeActionViewModel;
import belmevo.app.ui.track.trackresult.detail.NodeViewModel;
import belmevo.app.ui.track.trackresult.detail.ReloadViewModel;
import belmevo.app.ui.track.trackresult.detail.RetryViewModel;
import belmevo.app.ui.track.trackresult.detail.ServiceActionViewModel;
import belmevo.app.ui.track.trackresult.detail.StatusMessageViewModel;
import belmevo.app.ui.track.trackresult.detail.TextViewModel;
import belmevo.app.ui.track.trackresult.detail.TrackEventViewModel;
import belmevo.app.ui.track.trackresult.detail.TrackItemViewModel;

public class TrackResultAdapter extends RecyclerView.Adapter {
    private List<Object> items;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder here is produced by createHolder.
        bindHolder((TrackResultViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TrackResultViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it is inflated directly.
        return TrackResultViewHolder.create(inflater, parent, viewType);
    }

    public TrackResultAdapter(Activity activity, List<Object> items) {
        this.items = items;
        // The inflater is taken from the activity once and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    public void bindHolder(TrackResultViewHolder holder, int position) {
        // position must be valid for the list, which getItemCount guarantees for RecyclerView
        // calls.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run top to bottom and the first match wins, so if one view model
        // class extends another listed later, the earlier layout is used. Items matching no class,
        // including null, get the dividing line layout. For example, an EmptyViewModel becomes the
        // margin layout, and a plain String becomes a dividing line.
        Object item = items.get(position);
        return item instanceof ShareViewModel ? ResIds.layout.track_result_item_package_state_tips_view :
                item instanceof RetryViewModel ? ResIds.layout.track_result_item_info_state_refresh_view :
                        item instanceof ReloadViewModel ? ResIds.layout.track_result_item_network_error_refresh_view :
                                item instanceof TextViewModel ? ResIds.layout.track_result_item_title_view :
                                        item instanceof CarrierActionViewModel ? ResIds.layout.track_result_item_carrier_view :
                                                item instanceof ContactActionViewModel ? ResIds.layout.track_result_item_select_carrier_view :
                                                        item instanceof CarrierTipViewModel ? ResIds.layout.track_result_item_express_view :
                                                                item instanceof ServiceActionViewModel ? ResIds.layout.track_result_item_unknown_carrier_view :
                                                                        item instanceof DetailActionViewModel ? ResIds.layout.track_result_item_country_view :
                                                                                item instanceof ContactViewModel ? ResIds.layout.track_result_item_info_state_tips_view :
                                                                                        item instanceof TrackEventViewModel ? ResIds.layout.track_result_item_event_view :
                                                                                                item instanceof StatusMessageViewModel ? ResIds.layout.track_result_item_error_title_view :
                                                                                                        item instanceof ErrorMessageViewModel ? ResIds.layout.track_result_item_error_content_view :
                                                                                                                item instanceof NodeViewModel ? ResIds.layout.track_result_item_multi_carrier_view :
                                                                                                                        item instanceof NodeActionViewModel ? ResIds.layout.track_result_item_multi_express_view :
                                                                                                                                item instanceof EmptyViewModel ? ResIds.layout.track_result_item_margin :
                                                                                                                                        item instanceof TrackItemViewModel ? ResIds.layout.track_result_item_locations : ResIds.layout.track_result_item_dividing_line;
    }

}

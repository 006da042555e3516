/*
 * Supplies a RecyclerView with one carrier-selection group and turns each list entry into a
 * data-bound row. getItemViewType maps the entry's class to a layout resource id.
 * onCreateViewHolder passes that id to ItemViewHolder.create, which inflates it as the row layout.
 * onBindViewHolder then hands the entry itself to the holder's binding.
 */
package belmevo.app.ui.track.trackcarrierselect.phone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierHelpItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierIconItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierSelectItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.EmptyCarrierItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem;

public class CarrierItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private List<Object> items;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType){
        return ItemViewHolder.create(inflater, parent, viewType);
    }

    /**
     * The adapter keeps the list it is given and does not copy it, so count and positions always
     * follow that list's current contents; one inflater is created here and shared by every
     * holder.
     */
    public CarrierItemAdapter(Context context, List<Object> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    public void bindHolder(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type doubles as the layout to inflate. The checks run in order and the first
        // match wins, so if one of these classes extends another, the earlier check decides its
        // layout.
        Object object = items.get(position);
        if (object instanceof CarrierHelpItem)
            return ResIds.layout.track_carrier_select_item_auto_view;
        else if (object instanceof CarrierIconItem)
            return ResIds.layout.track_carrier_select_item_carrier_view;
        else if (object instanceof CarrierSelectItem)
            return ResIds.layout.track_carrier_select_item_express_view;
        else if (object instanceof CarrierGroupHeaderItem)
            return ResIds.layout.track_carrier_select_item_title;
        else if (object instanceof UnlistedCarrierSelectItem)
            return ResIds.layout.track_carrier_select_item_unknown_carrier_view;
        else if(object instanceof EmptyCarrierItem) {
            return ResIds.layout.track_carrier_item_no_common_use_content_view;
        }
        // Any other entry, null included, falls through to the dividing line layout.
        return ResIds.layout.track_result_item_dividing_line;
    }

}

/*
 * Feeds a RecyclerView from a shared list of mixed row objects and picks each row's layout from
 * the object's type. The layout resource id doubles as the view type, which
 * CarrierSearchViewHolder.create inflates directly, and binding hands the raw object to the
 * holder.
 */
package belmevo.app.ui.track.trackcarriersearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.track.R;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.RecognizedCarrierItem;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.SupportedCarrierItem;
import belmevo.app.ui.track.trackcarriersearch.viewmodel.UnlistedCarrierItem;

public class CarrierSearchAdapter extends RecyclerView.Adapter<CarrierSearchViewHolder> {
  /**
   * The caller's list itself, not a copy, so outside changes appear once the adapter is notified.
   */
  private List<Object> items;
  private LayoutInflater inflater;

  public CarrierSearchAdapter(Context context, List<Object> items) {
    this.items = items;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public CarrierSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return CarrierSearchViewHolder.create(inflater, parent, viewType);
  }

  @Override
  public void onBindViewHolder(CarrierSearchViewHolder holder, int position) {
    holder.setItem(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The first matching type wins; for example a RecognizedCarrierItem yields the express layout
    // id, and a null item falls through to the dividing line.
    Object item = items.get(position);
    if (item instanceof SupportedCarrierItem) {
      return R.layout.track_carrier_search_item_carrier_view;
    } else if (item instanceof RecognizedCarrierItem) {
      return R.layout.track_carrier_search_item_express_view;
    } else if (item instanceof UnlistedCarrierItem) {
      return R.layout.track_carrier_search_item_unknown_carrier_view;
    } else {
      // anything else is shown as a dividing line
      return R.layout.track_result_item_dividing_line;
    }
  }
}

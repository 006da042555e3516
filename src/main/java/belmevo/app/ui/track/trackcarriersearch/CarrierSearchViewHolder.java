/*
 * Wraps one data-bound row, so every layout the adapter picks can be shown through this single
 * holder type.
 */
package belmevo.app.ui.track.trackcarriersearch;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import belmevo.app.ui.track.BR;

public class CarrierSearchViewHolder extends RecyclerView.ViewHolder {

  private ViewDataBinding binding;

  static CarrierSearchViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
    // viewType is a layout resource id from the adapter; passing false leaves attaching the view
    // to the RecyclerView.
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
    return new CarrierSearchViewHolder(viewDataBinding);
  }

  public CarrierSearchViewHolder(ViewDataBinding viewDataBinding) {
    super(viewDataBinding.getRoot());
    binding = viewDataBinding;
  }

  public void setItem(Object item) {
    binding.setVariable(BR.item, item);
    // Applies the new item at once, so a recycled row never shows the previous item when drawn.
    binding.executePendingBindings();
  }
}

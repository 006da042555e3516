/*
 * Wraps any data-bound item layout in a RecyclerView holder. The view type it inflates from is
 * itself a layout id.
 */
package belmevo.app.ui.track.trackcarrierselect.phone;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import belmevo.app.ui.track.TrackValues;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    static ItemViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new ItemViewHolder(binding);
    }


    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    /**
     * Every item layout receives its model through the same TrackValues.VALUE_ONE variable.
     */
    public void bind(Object viewModel) {
        binding.setVariable(TrackValues.VALUE_ONE, viewModel);
        // Applies the binding at once, so the row is filled in before it is measured and drawn.
        binding.executePendingBindings();
    }


}

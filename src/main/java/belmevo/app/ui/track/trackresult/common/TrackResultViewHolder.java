/*
 * One holder class serves every row layout. create inflates the given layout through data binding
 * without attaching it to the parent, as RecyclerView requires. bind sets the item as the
 * TrackValues.VALUE_ONE variable and executes pending bindings right away, so the row shows the
 * new item before it is measured instead of on a later frame.
 */
package belmevo.app.ui.track.trackresult.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import belmevo.app.ui.track.TrackValues;

public class TrackResultViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    static TrackResultViewHolder create(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        ViewDataBinding itemViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new TrackResultViewHolder(itemViewDataBinding);
    }

    public TrackResultViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object item) {
        binding.setVariable(TrackValues.VALUE_ONE, item);
        binding.executePendingBindings();
    }
}

/*
 * Adapts a list of track item view models into data-bound RecyclerView rows. Each holder wraps one
 * inflated binding, and binding a position puts that list entry on the binding and runs it at
 * once. The adapter reads the list instance it was given directly, so callers change that same
 * list and must report the changes to the adapter themselves. On Android 6.0 and later, each
 * binding animates its own layout changes with a very short transition before every rebind.
 */
package belmevo.app.ui.track.trackmain.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackNoMainItemBinding;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;

public class TrackItemAdapter extends RecyclerView.Adapter {
    private List<TrackItemViewModel> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made, and it
        // always returns an ItemViewHolder. viewType is not used.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public TrackItemAdapter(List<TrackItemViewModel> items) {
        this.items = items;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
        final TrackNoMainItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResIds.layout.track_no_main_item, parent, false);
        //6.0及以上系统在重新绑定前开启过渡动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // onPreBind runs before each rebind, including the one forced by
            // executePendingBindings in bindViewHolder. The transition therefore records
            // rootLayout as it is and animates whatever the new values change.
            binding.addOnRebindCallback(new OnRebindCallback<TrackNoMainItemBinding>() {
                @Override
                public boolean onPreBind(TrackNoMainItemBinding binding) {
                    AutoTransition transition = new AutoTransition();
                    transition.setDuration(5);
                    // The duration is 5 ms. Ordering 0 makes the set's fade and bounds changes run
                    // together rather than one after another.
                    transition.setOrdering(0);
                    TransitionManager.beginDelayedTransition(binding.rootLayout, transition);

                    // The super call returns true, which lets the rebind go ahead; returning false
                    // would cancel it.
                    return super.onPreBind(binding);
                }
            });
        }

        // MULTIPLY tints the spinner's indeterminate drawable with the main color for every row
        // created.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(ResourceHelper.getColor(ResIds.color.main_color_500), PorterDuff.Mode.MULTIPLY);
        return new ItemViewHolder(binding);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        TrackItemViewModel dbTrack = items.get(position);
        holder.binding.setItem(dbTrack);
        // Running the bindings now lets the row measure its new content in the current layout pass
        // instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TrackNoMainItemBinding binding;

        public ItemViewHolder(TrackNoMainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

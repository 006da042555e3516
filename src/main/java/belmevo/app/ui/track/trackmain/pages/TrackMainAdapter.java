/*
 * RecyclerView adapter that shows each TrackItemViewModel through a data-bound item layout. It
 * keeps the caller's list itself, so the item count and the bound values follow that list's
 * current contents. Change notifications have to come from outside, which the binder sets up by
 * registering an AdapterNotifier on the list. The framework's create and bind callbacks just
 * delegate to the public createItemHolder and bindItem.
 */
package belmevo.app.ui.track.trackmain.pages;

import android.databinding.DataBindingUtil;
import android.databinding.OnRebindCallback;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.transition.Fade;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackNoMainItemHdBinding;
import belmevo.app.ui.track.trackmain.viewmodel.TrackItemViewModel;

public class TrackMainAdapter extends RecyclerView.Adapter<TrackMainAdapter.TrackMainViewHolder> {
    /**
     * The same list instance the constructor received, not a copy.
     */
    private List<TrackItemViewModel> items;

    @Override
    public void onBindViewHolder(TrackMainViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    @Override
    public TrackMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createItemHolder(parent, viewType);
    }

    public TrackMainAdapter(List<TrackItemViewModel> items) {
        this.items = items;
    }

    public TrackMainViewHolder createItemHolder(ViewGroup parent, int viewType) {
        TrackNoMainItemHdBinding trackNoMainItemHdBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResIds.layout.track_no_main_item_hd, parent, false);

        // On API 23 and up, each rebind first starts a 5 ms fade on the row's root, so value
        // changes appear as a near-instant transition. Returning the base result lets the rebind
        // go ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            trackNoMainItemHdBinding.addOnRebindCallback(new OnRebindCallback<TrackNoMainItemHdBinding>() {
                @Override
                public boolean onPreBind(TrackNoMainItemHdBinding binding) {
                    TransitionSet set = new TransitionSet();
                    set.addTransition(new Fade(Fade.OUT)).addTransition(new Fade(Fade.IN));
                    set.setDuration(5);
                    TransitionManager.beginDelayedTransition(binding.rootView, set);
                    return super.onPreBind(binding);
                }
            });
        }
        // Tints the indeterminate spinner by multiplying the main color onto its drawable.
        trackNoMainItemHdBinding.progressBar.getIndeterminateDrawable().setColorFilter(
                ResourceHelper.getColor(ResIds.color.main_color_500),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        return new TrackMainViewHolder(trackNoMainItemHdBinding);
    }

    public void bindItem(TrackMainViewHolder holder, int position) {
        TrackItemViewModel item = items.get(position);
        holder.binding.setItem(item);
        // Pushes the bound values onto the views now rather than on the next frame, so the row has
        // its final content when RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TrackMainViewHolder extends RecyclerView.ViewHolder {
        private TrackNoMainItemHdBinding binding;

        public TrackMainViewHolder(TrackNoMainItemHdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}

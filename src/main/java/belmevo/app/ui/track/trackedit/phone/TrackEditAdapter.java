/*
 * Adapts the view model's TrackEditItem list to RecyclerView rows. It reads the list it was given
 * on every call, so its size and contents always match that list, and it depends on the caller to
 * report changes. Every row uses the track_no_edit_item layout through its generated binding,
 * which the view holder keeps for rebinding.
 */
package belmevo.app.ui.track.trackedit.phone;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.databinding.TrackNoEditItemBinding;
import belmevo.app.ui.track.trackedit.viewmodel.TrackEditItem;

public class TrackEditAdapter extends RecyclerView.Adapter<TrackEditAdapter.TrackEditViewHolder> {
	private List<TrackEditItem> items;

	public TrackEditAdapter(List<TrackEditItem> items) {
		this.items = items;
	}

	public TrackEditViewHolder createItemHolder(ViewGroup viewGroup, int viewType){
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		TrackNoEditItemBinding binding = DataBindingUtil.inflate(inflater, ResIds.layout.track_no_edit_item, viewGroup, false);
		return new TrackEditViewHolder(binding);
	}

	public void bindItemHolder(TrackEditViewHolder holder, int position){
		TrackEditItem item = this.items.get(position);
		holder.binding.setEditItem(item);
		// Running the pending bindings now makes the row show the new item before it is measured,
		// rather than on the next frame.
		holder.binding.executePendingBindings();
	}

	@Override
	public TrackEditViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createItemHolder(viewGroup,viewType);
	}

	@Override
	public void onBindViewHolder(TrackEditViewHolder holder, int position) {
		bindItemHolder(holder,position);
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	public class TrackEditViewHolder extends RecyclerView.ViewHolder {
		private TrackNoEditItemBinding binding;

		public TrackEditViewHolder(TrackNoEditItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}

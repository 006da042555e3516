/*
 * Shows each LanguageItem of the given list as one data-bound row in the RecyclerView. The adapter
 * keeps the caller's list object, and both getItemCount and binding read that list at the time
 * they run.
 */
package belmevo.app.ui.user.applanguage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.ActivityAppLanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

	private List<LanguageItem> items;
	private LayoutInflater inflater;

	public LanguageAdapter(List<LanguageItem> items, AppLanguageActivity activity) {
		this.items = items;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row view itself.
		return new LanguageViewHolder(ActivityAppLanguageItemBinding.inflate(inflater ,parent ,false));

	}

	@Override
	public void onBindViewHolder(LanguageViewHolder holder ,int position) {
		// A recycled holder gets the item at its new position, which replaces whatever it showed
		// before.
		holder.getBinding().setViewModel(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}


	public static class LanguageViewHolder extends RecyclerView.ViewHolder {

		private ActivityAppLanguageItemBinding binding;

		public LanguageViewHolder(ActivityAppLanguageItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public ActivityAppLanguageItemBinding getBinding() {
			return binding;
		}


	}

}

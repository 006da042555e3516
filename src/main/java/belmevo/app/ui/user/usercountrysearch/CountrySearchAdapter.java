/*
 * Shows a list of CountryItem rows in a RecyclerView by inflating one data-binding row per view
 * holder and binding the item at each position into it. The adapter keeps the list reference it is
 * given rather than a copy. The owner of that list must notify the adapter when it changes.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.UserCountrySearchItemBinding;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryViewHolder> {

    private List<CountryItem> items;
    private LayoutInflater inflater;

    public CountrySearchAdapter(List<CountryItem> items, Context context) {
        this.items=items;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // still passed so the row's layout params are resolved against it.
        UserCountrySearchItemBinding binding=UserCountrySearchItemBinding.inflate(inflater,parent,false);
        return new CountryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        // Recycled holders receive a different item here, so any per-row state has to live in
        // CountryItem rather than in the view.
        holder.getBinding().setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public  static class CountryViewHolder extends RecyclerView.ViewHolder{

        private UserCountrySearchItemBinding binding;

        public CountryViewHolder(UserCountrySearchItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public 	UserCountrySearchItemBinding getBinding() {
            return binding;
        }
    }
}

/*
 * Binds the view model's UserInformationItem list into RecyclerView rows, each row having its own
 * data-binding layout. onCreateViewHolder inflates a binding and wraps it in an ItemViewHolder.
 * onBindViewHolder sets the item at that position as the binding's view model.
 */
package belmevo.app.ui.user.userinformation;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.ActivityUserInformationItemBinding;

public class UserInformationAdapter extends RecyclerView.Adapter<UserInformationAdapter.ItemViewHolder>
{

    private List<UserInformationItem> items;
    private LayoutInflater inflater;

    /**
     * Stores the given list by reference, so getItemCount follows the view model's list. The
     * inflater comes from the activity passed in.
     */
    public UserInformationAdapter(List<UserInformationItem> items, Activity activity)
    {
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        ActivityUserInformationItemBinding binding = ActivityUserInformationItemBinding
                .inflate(inflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position)
    {
        bindItem(holder, position);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position)
    {
        // Rebinding a recycled holder only swaps the item set on its binding. No views are
        // inflated again.
        itemViewHolder.getBinding().setViewModel(items.get(position));
    }

    @Override public int getItemCount()
    {
        return items.size();
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * Kept so bindItem reaches the generated binding straight from the holder.
         */
        private ActivityUserInformationItemBinding binding;

        public ItemViewHolder(ActivityUserInformationItemBinding itemView)
        {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ActivityUserInformationItemBinding getBinding()
        {
            return binding;
        }
    }
}

/*
 * Shows the view model's social binding items as recycler rows. Each row inflates the same item
 * layout, and its binding gets the row's item as its view model.
 */
package belmevo.app.ui.user.usersocialbinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.ActivityUserSocialBindingItemBinding;

public class UserSocialBindingAdapter extends RecyclerView.Adapter {
    private List<UserSocialBindingItem> items;
    private LayoutInflater inflater;
    private UserSocialBindingActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes BindingViewHolder instances.
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }


    public UserSocialBindingAdapter(List<UserSocialBindingItem> items, UserSocialBindingActivity activity) {
        // Keeps the list by reference, so the row count and contents follow the view model's list,
        // not a copy of it.
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses one layout. The layout is inflated without
        // attaching it to the parent, as RecyclerView requires.
        return new BindingViewHolder(ActivityUserSocialBindingItemBinding.inflate(inflater, parent, false));
    }


    public void bindItem(BindingViewHolder holder, int position) {
        ActivityUserSocialBindingItemBinding binding = holder.getBinding();
        UserSocialBindingItem item = items.get(position);
        // A recycled holder gets the item at this position as its binding's view model.
        binding.setViewModel(item);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        private ActivityUserSocialBindingItemBinding binding;

        public BindingViewHolder(ActivityUserSocialBindingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public ActivityUserSocialBindingItemBinding getBinding() {
            return binding;
        }


    }


}

/*
 * Renders the user center list, which mixes UserCenterItem rows with divider entries of any other
 * type. The view type is a layout resource id, and onCreateViewHolder inflates that id into a
 * generic data binding. bind then hands the entry to the layout's viewModel variable, so each
 * layout decides how to display it.
 */
package belmevo.app.ui.user.usercenter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.BR;
import belmevo.app.ui.user.UserResources;

public class UserCenterAdapter extends RecyclerView.Adapter<UserCenterAdapter.UserCenterViewHolder> {
    private List<Object> items;
    private LayoutInflater inflater;

    public UserCenterAdapter(List<Object> items, Activity activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    public
    @Override
    UserCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UserCenterViewHolder.create(inflater, parent, viewType);
    }

    public
    @Override
    void onBindViewHolder(UserCenterViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // the view type is the layout id to inflate
    @Override
    public int getItemViewType(int position) {
        // Example: a UserCenterItem yields the item layout, while the divider marker string, or
        // any other object, yields the dividing line layout.
        return items.get(position) instanceof UserCenterItem ? UserResources.layout.activity_user_center_item : UserResources.layout.track_result_item_dividing_line;
    }

    public static class UserCenterViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        static UserCenterViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
            final ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            return new UserCenterViewHolder(binding);
        }

        public UserCenterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object data) {

            // Divider strings are passed here too. executePendingBindings applies the values now
            // instead of on the next frame, so a recycled row never briefly shows its previous
            // entry.
            binding.setVariable(BR.viewModel, data);
            binding.executePendingBindings();

        }
    }
}

/*
 * Turns the settings item list into RecyclerView rows. getItemViewType picks a layout resource id
 * from each item's class, and that id serves as the view type. SettingViewHolder inflates the
 * layout for that id, and binding hands the item itself to the layout.
 */
package belmevo.app.ui.user.setting;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.UserConstants;
import belmevo.app.ui.user.UserResources;

public class SettingAdapter extends RecyclerView.Adapter {
    private List<Object> items;

    private LayoutInflater inflater;

    private SettingActivity activity;

    public SettingAdapter(List<Object> items, SettingActivity activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SettingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return SettingViewHolder.inflate(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingViewHolder) holder, position);
    }

    public void bindViewHolder(SettingViewHolder holder, int position) {
        // The position indexes the same list that getItemViewType read, so the holder's layout
        // matches the item's class.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        // The checks run in a fixed order and the first match wins; anything else, such as the
        // "sprator" strings the view model inserts, falls through to the separator layout.
        if (o instanceof TitleItem) {
            return UserResources.layout.setting_item_title;
        }
        if (o instanceof PushItem) {
            return UserResources.layout.setting_item_push;
        }
        if (o instanceof OneLineItem) {
            return UserResources.layout.setting_item_one_line;
        }
        if (o instanceof TwoLineItem) {
            return UserResources.layout.setting_item_two_line;
        }
        if (o instanceof SignOutItem) {
            return UserResources.layout.setting_item_log_out;
        }
        return UserResources.layout.sprator;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds a row's binding. bind puts the item into the layout variable UserConstants.VALUE_ONE
     * and runs the bindings at once, so recycled rows never show stale values.
     */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        static SettingViewHolder inflate(LayoutInflater inflater, ViewGroup parent, int type) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, type, parent, false);
            return new SettingViewHolder(binding);
        }

        public SettingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object data) {
            binding.setVariable(UserConstants.VALUE_ONE, data);
            binding.executePendingBindings();
        }
    }
}

/*
 * RecyclerView adapter that shows each HelpItem through a data-bound row. onCreateViewHolder
 * delegates to createItem, which inflates an ActivityHelpItemBinding into a HelpViewHolder.
 * onBindViewHolder delegates to bindItem, which hands the item at that position to the holder's
 * binding. The list is held by reference, so its size and contents are read afresh at each call.
 */
package belmevo.app.ui.user.help;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.ActivityHelpItemBinding;

public class HelpAdapter extends RecyclerView.Adapter {
    private List<HelpItem> items;
    private LayoutInflater inflater;
    private HelpActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItem is the only source of holders for this adapter.
        bindItem((HelpViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public HelpAdapter(List<HelpItem> items, HelpActivity activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * viewType is passed along but does not pick a layout; every row uses the same binding.
     */
    public HelpViewHolder createItem(ViewGroup parent, int viewType) {
        return HelpViewHolder.create(inflater, parent, viewType);
    }

    public void bindItem(HelpViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class HelpViewHolder extends RecyclerView.ViewHolder {
        private ActivityHelpItemBinding binding;

        static HelpViewHolder create(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflated with no parent, so the root's XML layout params are not resolved against
            // the RecyclerView.
            ActivityHelpItemBinding binding = ActivityHelpItemBinding.inflate(inflater);
            return new HelpViewHolder(binding);
        }

        public HelpViewHolder(ActivityHelpItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(HelpItem helpItem) {
            // Setting the item on the binding lets the row layout read its fields, such as the
            // observable title.
            binding.setItem(helpItem);
        }
    }
}

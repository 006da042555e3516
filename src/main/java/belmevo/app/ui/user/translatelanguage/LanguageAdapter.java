/*
 * Adapts a list of LanguageItem objects to a RecyclerView. Every row gets its own inflated
 * ActivityTranslateLanguageItemBinding, and binding a position sets the item at that position as
 * the row's view model, so the row's text and selection state come from the item's observable
 * fields.
 */
package belmevo.app.ui.user.translatelanguage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.binding.ActivityTranslateLanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Stored by reference, so the row count and the bound items always reflect the caller's list
     * as it is at that moment.
     */
    private List<LanguageItem> items;
    private LayoutInflater inflater;
    private TranslateLanguageActivity activity;

    public LanguageAdapter(List<LanguageItem> items, TranslateLanguageActivity activity) {
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public
    @Override
    LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new LanguageViewHolder(ActivityTranslateLanguageItemBinding.inflate(inflater, parent, false));
    }

    public
    @Override
    void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.getBinding().setViewModel(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        private ActivityTranslateLanguageItemBinding binding;

        public LanguageViewHolder(ActivityTranslateLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ActivityTranslateLanguageItemBinding getBinding() {
            return binding;
        }
    }
}

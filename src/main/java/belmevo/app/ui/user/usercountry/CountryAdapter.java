/*
 * Feeds a sticky-header list of countries: rows are drawn through data binding, headers come from
 * each item's name, and section lookups back the fast-scroll index. The adapter reads the item
 * list and the two section arrays it is handed at construction, so they must already be filled.
 * getView picks a layout per item class and reuses a recycled view only when its stored type
 * matches. getHeaderView and getHeaderId both read the item's name, so rows sharing a first
 * character share one header.
 */
package belmevo.app.ui.user.usercountry;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import belmevo.app.ui.user.BR;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.UserCountryTitleBinding;

public class CountryAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private List<Object> items;
    private LayoutInflater inflater;
    /**
     * Start position of each section in ascending order; getSectionForPosition depends on that
     * order.
     */
    private int[] sectionIndexes;
    /**
     * One letter per section, matching sectionIndexes in length and order; getSections returns it
     * as the fast-scroll labels.
     */
    private Character[] sectionTitles;

    public CountryAdapter(Context context, List<Object> items, int[] sectionIndexes, Character[] sectionTitles) {
        this.items = items;
        this.sectionIndexes = sectionIndexes;
        this.sectionTitles = sectionTitles;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource itself, which getView inflates directly: row items
        // and title items get their own layouts, and any other object gets the dividing-line
        // layout.
        Object item = items.get(position);
        return item instanceof CountryRowItem ? UserResources.layout.activity_user_country_item : item instanceof CountryTitleItem ? UserResources.layout.activity_user_country_item_title : UserResources.layout.track_result_item_dividing_line;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;

        // A recycled view is reused only if it was inflated for the same layout, because its
        // binding belongs to that layout.
        if (null == convertView || ((RowHolder) convertView.getTag()).viewType != getItemViewType(position)) {
            holder = new RowHolder();

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, getItemViewType(position), parent, false);

            holder.binding = binding;
            holder.viewType = getItemViewType(position);

            convertView = binding.getRoot();
            convertView.setTag(holder);

        } else {
            holder = (RowHolder) convertView.getTag();
        }

        holder.bind(items.get(position));

        return convertView;
    }


    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndexes.length == 0) {
            return 0;
        }

        // Out-of-range indexes are clamped: with two sections, index 5 maps to section 1 and -3
        // maps to section 0.
        if (sectionIndex >= sectionIndexes.length) {
            sectionIndex = sectionIndexes.length - 1;
        } else if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        return sectionIndexes[sectionIndex];

    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section just before the first one that starts after position. With starts
        // [0, 3], position 2 gives 0, and position 5 falls through to the last section, 1. A
        // position before the first start, or an empty array, gives -1.
        for (int i = 0; i < sectionIndexes.length; i++) {
            if (position < sectionIndexes[i]) {
                return i - 1;
            }
        }
        return sectionIndexes.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        TitleHolder holder = null;
        if (convertView == null) {
            holder = new TitleHolder();

            holder.binding = UserCountryTitleBinding.inflate(inflater);

            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (TitleHolder) convertView.getTag();
        }
        // Every item must be a CountryItem here or the cast fails; the name is wrapped in a fresh
        // title item for the header binding.
        holder.bind(new CountryTitleItem(((CountryItem) items.get(position)).getName()));
        // set header text as first char in name

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the numeric value of the name's first character, so neighbouring rows
        // with the same first letter share a header; names must be non-empty.
        CharSequence headerChar = ((CountryItem) items.get(position)).getName();
        return headerChar.charAt(0);
    }


    public static class RowHolder {

        public ViewDataBinding binding;
        public int viewType;

        /**
         * executePendingBindings applies the new item at once, so the view getView returns already
         * shows it rather than waiting for the next frame.
         */
        public void bind(final Object item) {
            binding.setVariable(BR.viewModel, item);
            binding.executePendingBindings();
        }

    }

    public static class TitleHolder {

        public UserCountryTitleBinding binding;

        public void bind(final CountryTitleItem item) {
            binding.setCountry(item);
        }

    }

}

/*
 * Feeds the alphabetical sticky-header list. It inflates a data-bound row for each entry and
 * groups entries under headers by the first character of their name. It answers fast-scroll
 * section queries from the section starts and labels passed in. The constructor keeps the list and
 * arrays it is given, so sectionStarts must hold ascending positions into items that line up index
 * by index with sectionLabels.
 */
package belmevo.app.ui.track.trackcarrierselect.phone;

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

import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackValues;
import belmevo.app.ui.track.databinding.TitleCarrierSelectItemBinding;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.BaseCarrierItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierGroupHeaderItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierHelpItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.CarrierIconItem;
import belmevo.app.ui.track.trackcarrierselect.viewmodel.UnlistedCarrierSelectItem;

public class StickyCarrierAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
    private List<Object> items;
    private int[] sectionStarts;
    private Character[] sectionLabels;
    private LayoutInflater inflater;


    public StickyCarrierAdapter(Context context, List<Object> items, int[] sectionStarts, Character[] sectionLabels) {
        this.items = items;
        this.sectionStarts = sectionStarts;
        this.sectionLabels = sectionLabels;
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
        // The layout id serves as the view type here too; CarrierSelectItem and EmptyCarrierItem
        // have no case, so they fall through to the dividing line layout.
        Object object = items.get(position);
        if (object instanceof CarrierHelpItem)
            return ResIds.layout.track_carrier_select_item_auto_view;
        else if (object instanceof CarrierIconItem)
            return ResIds.layout.track_carrier_select_item_carrier_view;
        else if (object instanceof CarrierGroupHeaderItem)
            return ResIds.layout.track_carrier_select_item_title;
        else if (object instanceof UnlistedCarrierSelectItem)
            return ResIds.layout.track_carrier_select_item_unknown_carrier_view;
        return ResIds.layout.track_result_item_dividing_line;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTag tag;
        // getViewTypeCount is not overridden, so the list may hand back a view inflated for
        // another layout; the type stored in its tag decides whether it is reused or a new one is
        // inflated.
        if (convertView != null && ((ItemTag)convertView.getTag()).viewType == getItemViewType(position)) {
            tag = (ItemTag)convertView.getTag();
        } else {
            tag = new ItemTag();
            tag.binding = DataBindingUtil.inflate(inflater, getItemViewType(position), parent,false);
            tag.viewType = getItemViewType(position);
            convertView = tag.binding.getRoot();
            convertView.setTag(tag);
        }
        // Both paths rebind the current entry, so a reused view shows this position's data.
        tag.bind(items.get(position));
        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped: with starts {0, 5, 12}, section 7 maps to 12, section
        // -1 maps to 0, and with no sections the answer is 0.
        if (sectionStarts.length == 0)
            return 0;
        if (section >= sectionStarts.length) {
            section = sectionStarts.length - 1;
        } else if (section < 0) {
            section = 0;
        }

        return sectionStarts[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section before the first start that lies beyond the position: with starts
        // {0, 5, 12}, position 7 stops at 12 and gives 1, position 20 gives 2, and a position
        // before the first start gives -1.
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position < sectionStarts[i])
                return i - 1;
        }
        return sectionStarts.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionLabels;
    }

    public static class ItemTag{
        public ViewDataBinding binding;
        public int viewType;

        public void bind(Object viewModel) {
            binding.setVariable(TrackValues.VALUE_ONE, viewModel);
            binding.executePendingBindings();
        }
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            holder = new HeaderHolder();
            // All headers share one layout, so any non-null convertView is reused without a type
            // check.
            holder.binding = TitleCarrierSelectItemBinding.inflate(inflater);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // Each entry must be a BaseCarrierItem; the header model receives the whole name, not only
        // the initial used by getHeaderId.
        CarrierGroupHeaderItem viewModel = new CarrierGroupHeaderItem(((BaseCarrierItem)items.get(position)).getName());
        holder.bindHeader(viewModel);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Neighbouring entries whose names start with the same character share a header; names
        // must be non-empty, or charAt(0) throws.
        return ((BaseCarrierItem)items.get(position)).getName().charAt(0);
    }

    public static class HeaderHolder {
        public TitleCarrierSelectItemBinding binding;

        public void bindHeader(CarrierGroupHeaderItem viewModel){
            binding.setCarrierItem(viewModel);
        }
    }
}

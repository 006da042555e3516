/*
 * Feeds a list of PopupMenuItem into a ListView-style popup. Each row shows an optional icon-font
 * glyph and the item text. Each row's view id is set to its item's id, so one shared click
 * listener can tell rows apart with view.getId(). The list is held by reference and exposed as a
 * public field, so callers that change it must call notifyDataSetChanged themselves.
 */
package belmevo.app.ui.base.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import belmevo.app.uikit.R;
import belmevo.app.uikit.widget.IconFontTextView;

public class PopupMenuAdapter extends BaseAdapter {
    private Context context;
    public List<PopupMenuItem> items;
    private View.OnClickListener clickListener;

    public PopupMenuAdapter(Context context, List<PopupMenuItem> items) {
        this.context = context;
        this.items = items;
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
        // Row ids come straight from the item ids, so items with the same id give rows with the
        // same id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_menu_item, parent, false);
        }
        IconFontTextView tv_icon = (IconFontTextView) convertView.findViewById(R.id.tv_icon_text);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        PopupMenuItem menuItem = items.get(position);
        // Both branches set visibility because convertView may be a recycled row that last showed
        // a different item.
        if (!TextUtils.isEmpty(menuItem.icon)) {
            tv_icon.setVisibility(View.VISIBLE);
            tv_icon.setIconFontText(menuItem.icon);
            tv_icon.setTypeFace(context.getString(R.string.icon_font_17), context);
        } else {
            tv_icon.setVisibility(View.GONE);
        }
        convertView.setId(menuItem.id);
        // The listener is read when a row is bound, so call setOnItemClickListener before the list is
        // shown.
        convertView.setOnClickListener(clickListener);
        tv_content.setText(menuItem.text);
        return convertView;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}

/*
 * RecyclerView adapter for a mixed list of detail rows: TitleItem, CreateTimeItem, WebViewItem,
 * and any other object shown as a divider. getItemViewType returns the layout resource id itself
 * as the view type. createItem passes that id to MessageWebViewHolder.create, which inflates the
 * layout through data binding. bindItem then sets the row object as the binding's variable.
 */
package belmevo.app.ui.user.msg.detail.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.msg.detail.model.CreateTimeItem;
import belmevo.app.ui.user.msg.detail.model.TitleItem;
import belmevo.app.ui.user.msg.detail.model.WebViewItem;

/**
 * 消息详情内容的适配器。
 */
public class MessageDetailAdapter extends RecyclerView.Adapter{
    private List<Object> items;
    private Activity activity;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from MessageWebViewHolder.create, so the cast holds for all view
        // types.
        bindItem((MessageWebViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }

    public MessageWebViewHolder createItem(ViewGroup parent, int viewType) {
        // The activity is passed on so WebView rows can start activities for links they intercept.
        return MessageWebViewHolder.create(activity, inflater, parent, viewType);
    }

    public MessageDetailAdapter(Activity activity, List<Object> items) {
        this.items = items;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void bindItem(MessageWebViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last branch catches every type not matched above; for example, a plain string maps
        // to the divider layout.
        Object object = items.get(position);
        //即标题
        if (object instanceof TitleItem) {
            // Using the layout id as the view type removes the need for a mapping table, since
            // create inflates exactly this id.
            return UserResources.layout.message_detail_item_title_view;
        }
        //时间
        else if (object instanceof CreateTimeItem) {
            return UserResources.layout.message_detail_item_create_time_view;
        }
        //WebView
        else if (object instanceof WebViewItem) {
            return UserResources.layout.message_detail_item_webviwe_view;
        }
        //否则就是分隔线
        else {
            return UserResources.layout.message_detail_item_dividing_line;
        }
    }
}

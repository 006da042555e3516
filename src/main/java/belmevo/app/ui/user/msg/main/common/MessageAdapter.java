/*
 * Feeds a mixed list of message view models and other objects to a RecyclerView. getItemViewType
 * returns a layout resource id that also serves as the view type, onCreateViewHolder hands that id
 * to MessageViewHolder.inflate, and binding passes the raw item at a position to the holder. The
 * adapter keeps a reference to the list it was given rather than a copy, so the caller must also
 * report changes to it.
 */
package belmevo.app.ui.user.msg.main.common;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.msg.main.viewmodel.MessageItemViewModel;

public class MessageAdapter extends RecyclerView.Adapter {
    private List<Object> items;

    private LayoutInflater inflater;

    public MessageAdapter(List<Object> sourceList, Activity activity) {
        items = sourceList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MessageViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // Any item that is not a MessageItemViewModel gets the progress-bar layout, so any other
        // object appended to the list shows as a progress-bar row.
        if (obj instanceof MessageItemViewModel) {
            return UserResources.layout.activity_message_item;
        } else {
            return UserResources.layout.activity_message_item_progress_bar;
        }
    }

    public MessageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return MessageViewHolder.inflate(inflater, parent, viewType);
    }

    public void bindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}

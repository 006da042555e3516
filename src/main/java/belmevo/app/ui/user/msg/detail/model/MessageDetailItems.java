/*
 * Builds the detail rows for one message in display order: title, creation time, a divider
 * placeholder string, then the WebView content row. It also keeps the message id, the WebViewItem
 * for the presenter to reach directly, and the presenter that WebViewItem.openDetail calls back.
 */
package belmevo.app.ui.user.msg.detail.model;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import belmevo.app.backend.msg.database.Message;

public class MessageDetailItems {
    public final ObservableList<Object> items = new ObservableArrayList<>();
    /**
     * Never given a value here; the presenter only calls notifyChange on it.
     */
    public ObservableField<Object> selected = new ObservableField<>();

    public MessageDetailPresenter presenter;
    public String messageId;
    public WebViewItem webItem;

    public MessageDetailItems(MessageDetailPresenter presenter, Message message) {
        this.presenter = presenter;
        items.add(new TitleItem(message.getTitle()));
        items.add(new CreateTimeItem(message.getCreateTime()));
        items.add("dividing_line");
        webItem = new WebViewItem(this, message.getContent());
        items.add(webItem);
        messageId = message.getId();
    }
}

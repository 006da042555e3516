/*
 * Backs the message body row. html keeps the fetched content; updateView copies it into the
 * observable content and sets empty, and openDetail asks the presenter to fetch this message
 * again. The time, sender and label fields are filled once with fixed localized texts from the
 * string tables. The static loadHtml adapter handles the "html" binding attribute by putting the
 * HTML into a WebView.
 */
package belmevo.app.ui.user.msg.detail.model;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.Msg;

public class WebViewItem {
    /**
     * Starts as "" rather than null, so bindings read empty text before any content is loaded.
     */
    public final ObservableField<String> content = new ObservableField<>("");
    public final ObservableField<String> sender = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public final ObservableBoolean hasContent = new ObservableBoolean(false);
    public final ObservableBoolean empty = new ObservableBoolean(false);
    /**
     * A plain field, not observable; a change shows only after updateView copies it into content.
     */
    public String html;
    public MessageDetailItems owner;

    public WebViewItem(MessageDetailItems owner, String content) {
        this.html = content;
        this.owner = owner;
        time.set(GlobalDialogStrings.buttonRefresh.getValue());
        sender.set(CommonStrings.networkError.getValue());
        label.set(Msg.gContentLoadingDetailFailedTips.getValue());
    }

    public void openDetail() {
        owner.presenter.selectItem(owner.messageId);
    }

    public void updateView() {
        content.set(html);
        empty.set(TextUtils.isEmpty(html));
    }

    @BindingAdapter("html")
    public static void loadHtml(WebView view, String html) {
        // Null or empty html leaves the WebView's previous page in place and only hides the view.
        if (!TextUtils.isEmpty(html)) {
            view.loadData(html, "text/html;charset=UTF-8", null);
        }
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibility(TextUtils.isEmpty(html) ? View.INVISIBLE : View.VISIBLE);
    }
}

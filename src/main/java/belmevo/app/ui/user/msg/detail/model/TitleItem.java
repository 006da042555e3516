/*
 * Holds a message title as an observable string for a data-bound row, set once at construction.
 */
package belmevo.app.ui.user.msg.detail.model;

import android.databinding.ObservableField;

public class TitleItem {
    public final ObservableField<String> title = new ObservableField<>();

    public TitleItem(String title) {
        this.title.set(title);
    }
}

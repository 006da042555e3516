/*
 * Wraps one string in an observable field, set once in the constructor, so a layout can bind to
 * it.
 */
package belmevo.app.ui.track.trackresult.detail;

import android.databinding.ObservableField;

public class TextViewModel {
    public final ObservableField<String> text = new ObservableField<>();
    public TextViewModel(String text) {
        this.text.set(text);
    }

}

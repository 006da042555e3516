/*
 * Section heading row that holds only observable text; SettingAdapter gives it the title layout.
 */
package belmevo.app.ui.user.setting;

import android.databinding.ObservableField;

public class TitleItem {
    public final ObservableField<String> text = new ObservableField<>();

    public TitleItem(String text) {
        this.text.set(text);
    }
}

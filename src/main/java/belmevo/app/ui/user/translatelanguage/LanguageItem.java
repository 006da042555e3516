/*
 * Holds one row of the language picker: the display name is looked up by the given key, and
 * selected marks the active language.
 */
package belmevo.app.ui.user.translatelanguage;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.resource2.GlobalTranslate;

public class LanguageItem {
    public final ObservableField<String> displayName = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Holds a GlobalTranslate table key, not the translator's language code.
     */
    public String code;
    public TranslateLanguageViewModel viewModel;

    public LanguageItem(TranslateLanguageViewModel viewModel, String languageCode, boolean selected) {
        this.viewModel = viewModel;
        this.code = languageCode;
        displayName.set(GlobalTranslate.name.lookupValue(languageCode));
        this.selected.set(selected);
    }
}

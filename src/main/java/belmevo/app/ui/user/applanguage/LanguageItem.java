/*
 * One row of the language list: the table key, its display name, a selected flag and a link back
 * to the view model, with name and selected observable for bound views.
 */
package belmevo.app.ui.user.applanguage;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.resource2.GlobalLanguageStrings;

public class LanguageItem {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public AppLanguageViewModel viewModel;

    public String languageCode;

    public LanguageItem(AppLanguageViewModel viewModel, String languageCode, boolean selected) {
        this.viewModel = viewModel;
        this.languageCode = languageCode;
        // The name is looked up once here and is not refreshed by this class if the language
        // strings change later.
        this.name.set(GlobalLanguageStrings.name.lookupValue(languageCode));
        this.selected.set(selected);
    }
}

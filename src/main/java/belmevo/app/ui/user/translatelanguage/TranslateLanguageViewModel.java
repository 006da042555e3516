/*
 * Supplies the language picker's toolbar title and rows, and applies a choice. loadLanguages turns
 * every GlobalTranslate key into a LanguageItem. setLanguage maps the chosen key to its language
 * code, stores it in the shared translator, clears the translation cache and closes the activity
 * with RESULT_OK.
 */
package belmevo.app.ui.user.translatelanguage;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.text.TextUtils;

import java.util.List;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.commonbusinesslayer.Translate.LanguageTranslator;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.GlobalTranslate;
import belmevo.app.resource2.ResourceSetTundra;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.di.UserDependencies;

public class TranslateLanguageViewModel extends ToolbarViewModel {

    /**
     * Read directly by LanguageAdapter. loadLanguages only appends, so it assumes the list starts
     * empty.
     */
    public final ObservableList<LanguageItem> items = new ObservableArrayList<>();
    public TranslateLanguageActivity activity;

    public TranslateLanguageViewModel(TranslateLanguageActivity activity) {
        this.activity = activity;
        title.set(ResourceSetTundra.translateLanguage.getValue());
    }

    @Override
    public JsonRequest findCarrier(int originCode) {
        return null;
    }


    public void loadLanguages() {
        List<String> languageValuesList = UserDependencies.getInstance().getConfigStore().getTable(GlobalTranslate.class).getKeys();
        String currentLanguage = UserDependencies.getInstance().getTranslator().getLanguage();
        for (String language : languageValuesList) {
            // TextUtils.equals also treats two nulls as equal. Example: for keys a, b, c where
            // only b's code matches, the rows are b, a, c, with b selected.
            if (!TextUtils.equals(GlobalTranslate.code.lookupValue(language), currentLanguage)) {
                items.add(new LanguageItem(this, language, false));
            } else {
                // the current language is listed first
                items.add(0, new LanguageItem(this, language, true));
            }
        }
    }

    public void setLanguage(String languageCode) {
        LanguageTranslator languageTranslator = UserDependencies.getInstance().getTranslator();
        // Logs the old code and the new code, both read before the change is applied.
        UsageStats.logFeatureAction("设置-翻译语言", languageTranslator.getLanguage() + "->" + GlobalTranslate.code.lookupValue(languageCode));
        languageTranslator.setLanguage(GlobalTranslate.code.lookupValue(languageCode));
        UserDependencies.getInstance().getTranslationCache().clear();
        // Set before finish so the result reaches the launching screen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

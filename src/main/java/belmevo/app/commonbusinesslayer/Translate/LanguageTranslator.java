/*
 * Chooses the target language for translation and persists it. The constructor keeps a stored
 * choice if one exists. Otherwise it tries a language mapped from the region, and failing that it
 * takes the UI language, converting zh-CN and zh-HK to zh-CHS and zh-CHT and falling back to en
 * when the store finds no key for it. Each choice goes through setLanguage, which writes it back
 * to settings so later instances start from the stored value.
 */
package belmevo.app.commonbusinesslayer.Translate;

import android.text.TextUtils;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource2.GlobalTranslate;

public class LanguageTranslator {
    public static final String TAG = LanguageTranslator.class.getName();
    private final ResourceManager translationStore;
    private String language;
    private final PreferenceStore settings;

    public LanguageTranslator(ResourceManager translationStore, PreferenceStore settings) {
        this.translationStore = translationStore;
        this.settings = settings;

        language = settings.getTranslateLanguage();
        if (TextUtils.isEmpty(language)) {
            //尝试自动切换语言
            String language = settings.getRegion();
            if(!TextUtils.isEmpty(language)) {
                //根据地区来获取语言
                String translateLanguage = GlobalTranslate.code.lookupValue(language);
                if(!TextUtils.isEmpty(translateLanguage)) {
                    setLanguage(translateLanguage);
                    // Returning here skips the UI-language path and its log line.
                    return;
                }
            }
            //根据语言获取语言
            String uilanguage = settings.getUiLanguage();
            if (uilanguage.equals("zh-CN")) {
                uilanguage = "zh-CHS";
            } else if (uilanguage.equals("zh-HK")) {
                uilanguage = "zh-CHT";
            }
            String itemkey = translationStore.findKey(GlobalTranslate.code, uilanguage);

            // Falls back to en; the log below still prints the empty key that led to this.
            if (TextUtils.isEmpty(itemkey)) {
                uilanguage = "en";
            }

            setLanguage(uilanguage);

            Logger2.log(TAG, "设置翻译语言: %s 对应key %s ", new Object[]{uilanguage, itemkey});
        }
    }

    /**
     * Asks the store for the key under GlobalTranslate.code for the current language, so the
     * result follows any later setLanguage call.
     */
    public String translate() {
        return translationStore.findKey(GlobalTranslate.code, language);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        settings.setTranslateLanguage(language);
    }
}

/*
 * Picks the language the app runs in and gives it to the resource manager. A language saved in
 * preferences wins. Otherwise the device locale is reduced to a code such as "fr" or "zh-CN", and
 * any code the resource manager does not list falls back to "en". The result is saved to
 * preferences before ResourceManager.initialize runs, and the translate service is fetched from
 * the component last.
 */
package belmevo.app.application;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.resource.ResourceManager;

public class LanguageInitializer {
    public void initialize(YQApplication application, PreferenceStore preferenceStore, ResourceManager resourceManager) {
        String userLanguage = resolveLanguage(application, preferenceStore);
        resourceManager.initialize(userLanguage);
        // The returned service is discarded; the call comes only after the resource manager has
        // its language.
        application.getComponent().getTranslateService();
    }

    private String resolveLanguage(Application application, PreferenceStore preferenceStore) {
        String userLanguage = preferenceStore.getLanguage();
        if (TextUtils.isEmpty(userLanguage)) {
            userLanguage = getUserLanguage(application);
        }
        if (!ResourceManager.isLocaleAvailable(userLanguage)) {
            userLanguage = "en";
        }
        // Writing back even a stored value replaces an unsupported saved code with "en", so later
        // starts read that directly.
        preferenceStore.setLanguage(userLanguage);
        Logger2.log("AppLanguageInitializationUtil", "设置用户语言%s", new Object[]{userLanguage});
        return userLanguage;
    }


    /**
     * Example: locale zh_TW becomes "zh_tw", splits into zh and tw, and yields "zh-HK"; en_US
     * yields "en"; a locale with no underscore, such as fr, is returned unchanged.
     */
    public String getUserLanguage(Application application) {
        String userLanguage = null;
        Configuration config = application.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            userLanguage = config.getLocales().get(0).toString();
        } else {
            userLanguage = config.locale.toString();
        }
        // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the "zh" and
        // "cn" comparisons below still match.
        userLanguage = userLanguage.toLowerCase(Locale.ENGLISH);
        Logger2.log("AppLanguageInitializationUtil", "用户语言:%s", new Object[]{userLanguage});

        if (userLanguage.contains("_")) {
            String[] parts = userLanguage.split("_");
            if (TextUtils.equals(parts[0], "zh")) {
                if (parts.length > 1 && TextUtils.equals(parts[1], "cn")) {
                    userLanguage = "zh-CN"; //简体
                } else {
                    userLanguage = "zh-HK"; //繁体
                }
            } else {
                userLanguage = parts[0];
            }
        }
        return userLanguage;
    }

}

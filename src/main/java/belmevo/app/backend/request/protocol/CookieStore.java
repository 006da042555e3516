/*
 * Persists the serialized cookie string under a single preference key through PreferenceStore;
 * getCookies returns null when nothing has been stored yet. RequestHeaders writes to it on every
 * persisted header change.
 */
package belmevo.app.backend.request.protocol;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.PreferenceStore;

/**
 *负责对Cookie进行本地化保存
 */
public class CookieStore extends PreferenceStore {
    private final static String SHARE_PREFERENCES_COOKIES = "SHARE_PREFERENCES_COOKIES";

    public CookieStore(SharedPreferences pref) {
        super(pref);
    }

    public String getCookies() {
        return getString(SHARE_PREFERENCES_COOKIES,(String) null);
    }

    public void setCookies(String cookies) {
        putString(SHARE_PREFERENCES_COOKIES,cookies);
    }

}

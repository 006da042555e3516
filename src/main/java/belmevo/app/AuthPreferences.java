/*
 * Wraps a SharedPreferences-backed PreferenceStore with typed accessors for two raw JSON strings:
 * a token saved for the Tencent provider and the cached list of unavailable login types. Values
 * are stored and returned as text, and nothing here parses them.
 */
package belmevo.app;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.PreferenceStore;

/**
 * 存储第三方登录类
 */
public class AuthPreferences extends PreferenceStore {
    public AuthPreferences(SharedPreferences sp) {
        super(sp);
    }

    private static final String SHARE_PREFERENCES_TENCENT_JSON_TOKEN = "SHARE_PREFERENCES_TENCENT_JSON_TOKEN";
    public void saveTencentToken(String json) {
        putString(SHARE_PREFERENCES_TENCENT_JSON_TOKEN, json);
    }
    private static final String SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE = "SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE";
    public String getUnavailableAuthType() {
        // The "{}" fallback is a JSON object, so LoginConfig's JSONArray parse of it throws and
        // yields an empty list, leaving every provider enabled until a config is saved.
        return getString(SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE, "{}");
    }
    public void saveUnavailableAuthType(String json) {
        putString(SHARE_PREFERENCES_UNAVAILABLE_AUTH_TYPE, json);
    }
}

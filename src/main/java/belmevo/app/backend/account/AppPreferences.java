/*
 * Typed accessors over SharedPreferences, via PreferenceStore, for the push token and push switch
 * that are read when reporting the device, and for a stored user model string and the last user
 * email.
 */
package belmevo.app.backend.account;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.PreferenceStore;

public class AppPreferences extends PreferenceStore {

    public static final String SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN = "SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN";
    public static final String SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE = "SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE";

    private static final String SHARE_PREFERENCES_USER_MODEL = "SHARE_PREFERENCES_USER_MODEL";
    private static final String SHARE_PREFERENCES_LAST_USER_EMAIL = "SHARE_PREFERENCES_LAST_USER_EMAIL";


    public AppPreferences(SharedPreferences prefs) {
        super(prefs);
    }

    public String getPushToken() {
        // Returns null when no token has been stored; AccountRequests.submitDeviceInfo then leaves
        // the token out of its body.
        return getString(SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN,(String) null);
    }

    public void setPushToken(String pushToken) {
        putString(SHARE_PREFERENCES_MESSAGE_PUSH_TOKEN, pushToken);
    }

    public boolean isPushActive() {
        // Push counts as active until it is explicitly set to false.
        return getBoolean(SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE,true);
    }

    public void setPushActive(boolean active) {
        putBoolean(SHARE_PREFERENCES_MESSAGE_PUSH_IS_ACTIVE, active);
    }

    public String getUserModel() {
        // Defaults to an empty string, not null, when nothing is stored; the last user email
        // getter below does the same.
        return getString(SHARE_PREFERENCES_USER_MODEL,"");
    }

    public void setUserModel(String data) {
        putString(SHARE_PREFERENCES_USER_MODEL, data);
    }

    public String getLastUserEmail() {
        return getString(SHARE_PREFERENCES_LAST_USER_EMAIL,"");
    }


    public void setLastUserEmail(String email) {

        putString(SHARE_PREFERENCES_LAST_USER_EMAIL, email);
    }
}

/*
 * Stores the minimum and newest version codes from the last successful check under two fixed keys,
 * using the inherited helpers.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import belmevo.app.fundamental.preferences.PreferencesHelper;

public class VersionPreferences extends PreferencesHelper {


    protected VersionPreferences(SharedPreferences preferences) {
        super(preferences);
    }

    public void setNewVersion(int newVersion) {
        putInt("SHARE_PREFERENCES_NEW_VERSION", newVersion);
    }

    public int getNewVersion() {
        // Returns -1 when nothing has been saved, and VersionChecker reads -1 as unknown.
        return getInt("SHARE_PREFERENCES_NEW_VERSION", -1);
    }

    public void setMinVersion(int minVersion) {
        putInt("SHARE_PREFERENCES_MIN_VERSION", minVersion);
    }

    public int getMinVersion() {
        return getInt("SHARE_PREFERENCES_MIN_VERSION", -1);
    }
}

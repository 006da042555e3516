/*
 * Gives typed access to app-wide settings kept in one SharedPreferences: app id, interface and
 * translation language, launch count, first-open time and an entrance flag. Every getter and
 * setter goes through the PreferencesHelper methods with one of the key constants below, and each
 * getter supplies the default returned when nothing is stored. Several getters are aliases that
 * read the same key, so a value written by setAppId or setLanguage shows up under each of them.
 * Only getRegion reads no preference; it asks the default locale instead.
 */
package belmevo.app.fundamental.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * 应用级的配置：应用标识、界面与翻译语言、启动次数、首次打开时间
 */
public class PreferenceStore extends PreferencesHelper {
    /**
     * These strings are the names stored in the preferences file; changing one makes values saved
     * under the old name unreachable.
     */
    private static final String SHARE_PREFERENCES_APP_ID = "SHARE_PREFERENCES_APP_ID";
    private static final String SHARE_PREFERENCES_LANGUAGE = "SHARE_PREFERENCES_LANGUAGE";
    private static final String SHARE_PREFERENCES_TRANSLATE_LANGUAGE = "SHARE_PREFERENCES_TRANSLATE_LANGUAGE";
    private static final String SHARE_PREFERENCES_LAUNCH_COUNT = "SHARE_PREFERENCES_LAUNCH_COUNT";
    private static final String SHARE_PREFERENCES_FIRST_OPEN_TIME = "SHARE_PREFERENCES_FIRST_OPEN_TIME";
    private static final String SHARE_PREFERENCES_SHOW_ENTRANCE = "SHARE_PREFERENCES_SHOW_ENTRANCE";

    public PreferenceStore(SharedPreferences preferences) {
        super(preferences);
    }

    /**
     * The same preferences file as AppContextHolder.getPreferences().
     */
    public PreferenceStore(Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public String getAppId() {
        // Null until setAppId has stored a value.
        return getString(SHARE_PREFERENCES_APP_ID, null);
    }

    public void setAppId(String appId) {
        putString(SHARE_PREFERENCES_APP_ID, appId);
    }

    /**
     * The install's app id identifies the device to the backend.
     */
    public String getDeviceId() {
        return getAppId();
    }

    public String getLanguage() {
        return getString(SHARE_PREFERENCES_LANGUAGE, null);
    }

    public void setLanguage(String language) {
        putString(SHARE_PREFERENCES_LANGUAGE, language);
    }

    public String getLanguageCode() {
        // Reads the same stored value as getLanguage and getUiLanguage, so it is null until
        // setLanguage is called.
        return getLanguage();
    }

    public String getUiLanguage() {
        return getLanguage();
    }

    public String getTranslateLanguage() {
        // Stored separately from the interface language, so the two can differ; null until set.
        return getString(SHARE_PREFERENCES_TRANSLATE_LANGUAGE, null);
    }

    public void setTranslateLanguage(String language) {
        putString(SHARE_PREFERENCES_TRANSLATE_LANGUAGE, language);
    }

    /**
     * The device's region, e.g. "US".
     */
    public String getRegion() {
        // Comes from the default locale at each call, not from the stored language, so it can
        // disagree with getLanguage.
        return Locale.getDefault().getCountry();
    }

    public int getLaunchCount() {
        // Returns 0 when nothing is stored. setLaunchCount only writes, so counting a launch needs
        // the caller to read, add one and write back.
        return getInt(SHARE_PREFERENCES_LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int count) {
        putInt(SHARE_PREFERENCES_LAUNCH_COUNT, count);
    }

    /**
     * -1 until the first open is stored.
     */
    public long getFirstOpenTime() {
        return getLong(SHARE_PREFERENCES_FIRST_OPEN_TIME, -1L);
    }

    public void setFirstOpenTime(long time) {
        putLong(SHARE_PREFERENCES_FIRST_OPEN_TIME, time);
    }

    public boolean getShowEntrance() {
        // Returns true until a value has been stored.
        return getBoolean(SHARE_PREFERENCES_SHOW_ENTRANCE, true);
    }

    public void setAutoEntrance(boolean show) {
        // Writes the same key that getShowEntrance reads.
        putBoolean(SHARE_PREFERENCES_SHOW_ENTRANCE, show);
    }
}

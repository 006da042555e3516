package belmevo.app.fundamental.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 提供应用的 Context 与共享的 SharedPreferences
 */
public class AppContextHolder {
    private final Application application;

    public AppContextHolder(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }

    /**
     * The app's one preferences file, which every preference store reads.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}

package belmevo.app.ui.base.misc;

import android.content.Context;

/**
 * UI activity module, created once by the app component at the first activity.
 */
public class BaseActivity implements ActivityCoordinator {
    private final Context context;

    public BaseActivity(Context context) {
        this.context = context;
    }
}

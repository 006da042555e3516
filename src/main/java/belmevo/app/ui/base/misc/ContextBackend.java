package belmevo.app.ui.base.misc;

import android.content.Context;

import belmevo.app.backend.account.UserManager;

/**
 * UI dialog module, created once by the app component at the first activity.
 */
public class ContextBackend implements DialogController {
    private final Context context;
    private final UserManager userManager;

    public ContextBackend(Context context, UserManager userManager) {
        this.context = context;
        this.userManager = userManager;
    }
}

/*
 * Base for each login provider: subclasses start and end sign-in on an Activity and report results
 * to the LoginContext they were built with.
 */
package belmevo.app.auth;

import android.app.Activity;

import belmevo.app.manager.BaseManager;

/**
 * 第三方登录类
 */
public abstract class LoginProvider implements BaseManager.Item {

    private final LoginContext context;

    public LoginProvider(LoginContext context) {
        // Providers report back through this context's onLoginSucceeded and onLoginFailed.
        this.context = context;
    }

    public LoginContext getLoginContext() {
        return context;
    }

    /**
     * The AuthInfo constructor that takes a provider copies this into AuthInfo.iconResId, and
     * getSourceId into AuthInfo.provider.
     */
    public abstract int getIconId();

    public abstract int getSourceId();

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    @Override
    public void onDetach() {

    }

    @Override
    public void onAttach(Activity activity) {

    }
}

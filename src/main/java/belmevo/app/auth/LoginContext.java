/*
 * Runs one login attempt at a time across four provider instances kept by class. login() marks the
 * chosen provider current before starting it, and the provider reports back through
 * onLoginSucceeded or onLoginFailed. Only a report from the current provider clears it and posts
 * an AuthResult on the process-wide default EventBus. A provider stops being current after
 * cancel(), logout() or a newer login(), and its reports then post nothing, though a success is
 * still recorded in infos. logout() signs every provider out and drops all recorded infos.
 */
package belmevo.app.auth;

import android.app.Activity;
import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.AuthPreferences;
import belmevo.app.login.FacebookLogin;
import belmevo.app.login.GoogleLogin;
import belmevo.app.login.TencentLogin;
import belmevo.app.login.VkLogin;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.manager.BaseManager;

/**
 * 第三方登录类
 */
public class LoginContext extends BaseManager {
    public static final String TAG = LoginContext.class.getName();

    private final AuthPreferences preferences;
    private LoginProvider currentProvider;
    /**
     * Holds the last AuthInfo per provider instance; a later success from the same provider
     * replaces it, and only logout clears it.
     */
    private Map<LoginProvider, AuthInfo> infos = new HashMap<>();
    private Map<Class<? extends LoginProvider>, LoginProvider> providersByType = new HashMap<>();
    private EventBus eventBus = EventBus.getDefault();

    public LoginContext(SharedPreferences sp) {
        preferences = new AuthPreferences(sp);
        providersByType.put(FacebookLogin.class, new FacebookLogin(this));
        providersByType.put(VkLogin.class, new VkLogin(this));
        providersByType.put(TencentLogin.class, new TencentLogin(this, preferences));
        providersByType.put(GoogleLogin.class, new GoogleLogin(this));
        register(providersByType.values());
    }

    public void onLoginSucceeded(LoginProvider item, AuthInfo info, boolean validate) {
        infos.put(item, info);
        if (item == currentProvider) {
            currentProvider = null;
            eventBus.post(new AuthResult(0, info, validate));
            Logger2.info(TAG, "获得第三方认证token type:" + info.type + " email:" + info.email);
        }
    }

    public void onLoginFailed(LoginProvider item, Exception error, int code) {
        if (item == currentProvider) {
            StatsReporter.reportCount(LoginStats.THIRD_PARTY_LOGIN, 1);
            currentProvider = null;
            // Code 1 skips the analytics event but still counts the failure and posts its result.
            if (code != 1) {
                String errorMsg = null;
                if (error != null) {
                    // Class name and message are joined with no separator; a null error leaves the
                    // text as null.
                    errorMsg = error.getClass().getName() + error.getMessage();
                }
                Logger2.event("异常", "第三方登陆失败", String.format("获得第三方认证token失败 item %s error %s", item.getClass().getName(), errorMsg), 0L);
            }
            eventBus.post(new AuthResult(code, null, true));
        }
    }


    public void login(Activity activity, Class<? extends LoginProvider> klass) {
        LoginProvider item = providersByType.get(klass);
        if(item==null) {
            Logger2.error(TAG, "没找到对应item %s", klass);
            return;
        }
        StatsReporter.reportCount(LoginStats.THIRD_PARTY_LOGIN, 0);
        // Set before item.login, so a provider that reports during that call still matches
        // currentProvider.
        currentProvider = item;
        item.login(activity);
        Logger2.info(TAG, "登陆按钮点击 type:" + klass.getSimpleName());

    }

    public void cancel() {
        currentProvider = null;
    }

    public void logout(Activity activity) {
        currentProvider = null;
        for (LoginProvider item : providersByType.values()) {
            item.logout(activity);
        }
        infos.clear();
        Logger2.info(TAG, "登出按钮点击");
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }
}

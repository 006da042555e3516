/*
 * Drives the Tencent QQ login SDK and keeps the raw login response in AuthPreferences. prepare
 * creates the Tencent instance from the app id resource. login starts the SDK flow with the
 * "get_user_info" scope and the shared listener, and onActivityResult passes results with request
 * code 11101 back into that same listener. The listener parses the response JSON into
 * TokenResponse; when ret is 0 it saves the raw JSON, loads the token, expiry and open id into the
 * Tencent instance, and reports success. Other outcomes clear the saved token, and all except an
 * unparseable response also report failure.
 */
package belmevo.app.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import belmevo.app.AuthPreferences;
import belmevo.app.auth.AppResourceIds;
import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginProvider;
import belmevo.app.fundamental.activity.LogTags;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

public class TencentLogin extends LoginProvider {

    /**
     * Stays null if Tencent.createInstance throws, because prepare only logs that exception.
     */
    private Tencent tencent;

    public TencentLogin(LoginContext context, AuthPreferences authPreferences) {
        super(context);
        this.authPreferences = authPreferences;
    }

    /**
     * The listener is built during field initialization, before the constructor assigns
     * authPreferences, but it reads that field only when the SDK invokes a callback.
     */
    private IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            // The completion object's toString() is the JSON text that parseResponse maps onto
            // TokenResponse.
            TokenResponse response = parseResponse(object.toString());
            // Unparseable JSON logs the SDK out and clears the stored token, then returns without
            // calling the LoginContext.
            if (response == null) {
                tencent.logout(AppEnvironment.getContext());
                authPreferences.saveTencentToken(null);
                return;
            }
            if (response.ret == 0) {
                // Stores the whole response JSON, not just the token, before loading its fields
                // into the SDK instance.
                authPreferences.saveTencentToken(object.toString());
                // expiresIn is passed on as the string it arrived in.
                tencent.setAccessToken(response.accessToken, response.expiresIn);
                tencent.setOpenId(response.openId);
                AuthInfo userData = new AuthInfo(TencentLogin.this, response.accessToken, null);
                getLoginContext().onLoginSucceeded(TencentLogin.this, userData, true);
            } else {
                // A non-zero ret resets both the SDK session and the stored token before reporting
                // failure code 2.
                tencent.logout(AppEnvironment.getContext());
                authPreferences.saveTencentToken(null);
                getLoginContext().onLoginFailed(TencentLogin.this, new Exception("登陆失败"), 2);
            }
        }

        @Override
        public void onError(UiError uiError) {
            authPreferences.saveTencentToken(null);
            getLoginContext().onLoginFailed(TencentLogin.this, new Exception(uiError.errorMessage), 2);
        }

        @Override
        public void onCancel() {
            authPreferences.saveTencentToken(null);
            // Cancel uses code 1, while SDK errors and bad ret values use 2, matching the 0/1/2
            // result codes of the other providers.
            getLoginContext().onLoginFailed(TencentLogin.this, new Exception("用户取消"), 1);
        }
    };
    private AuthPreferences authPreferences;


    @Override
    public void prepare(Activity loginActivity) {
        super.prepare(loginActivity);
        // The app id comes from a string resource, read through the application context.
        String TencentLoginId = AppEnvironment.getContext().getString(AppResourceIds.StringResourceIds.tencent_app_id);
        try {
            tencent = Tencent.createInstance(TencentLoginId, loginActivity);
        } catch (Exception e) {
            Logger2.error(LogTags.DEFAULT, "获得腾讯token失败 error:%s,message:%s", e, e.getMessage());
        }
    }

    @Override
    public void login(Activity loginActivity) {
        // The SDK's return code is only logged; the outcome arrives through the listener.
        int resultCode = tencent.login(loginActivity, "get_user_info", listener);
        Log.e(LogTags.DEFAULT, "resultCode:" + resultCode);
    }

    @Override
    public void logout(Activity logoutActivity) {
        tencent.logout(logoutActivity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 11101: request code of the Tencent login screen
        if (requestCode == 11101) {
            Log.e(LogTags.DEFAULT, "回调" + data);
            // Tencent.handleResultData dispatches the returned Intent to the listener's
            // onComplete, onError or onCancel.
            Tencent.handleResultData(data, listener);
        }
    }

    /**
     * Gson exceptions are swallowed, so malformed input returns null, which the listener treats as
     * a reason to log out.
     */
    private TokenResponse parseResponse(String result) {
        TokenResponse response = null;
        try {
            response = (new Gson()).fromJson(result, TokenResponse.class);
        } catch (Exception e1) {
        }
        return response;
    }

    @Override
    public int getSourceId() {
        return 7;
    }

    @Override
    public int getIconId() {
        return 0;
    }

    private class TokenResponse {
        @SerializedName("ret")
        private int ret;
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("expires_in")
        private String expiresIn;
        @SerializedName("openid")
        private String openId;
    }
}

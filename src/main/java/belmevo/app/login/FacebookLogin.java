/*
 * Connects the Facebook SDK login flow to the shared LoginContext. prepare first reports any
 * unexpired cached token as a success, then creates a CallbackManager and registers a callback
 * with the LoginManager singleton. login starts the SDK's permission request, and onActivityResult
 * hands the activity result to the CallbackManager so that the registered callback fires. All
 * three callback outcomes go through handleResult, which takes the token from the result, falls
 * back to the SDK's current token, and reports success or failure to the context.
 */
package belmevo.app.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginProvider;

public class FacebookLogin extends LoginProvider {
    public static final String TAG = FacebookLogin.class.getName();

    public FacebookLogin(LoginContext context) {
        super(context);
    }

    /**
     * Created in prepare and required by onActivityResult, so prepare must run before any activity
     * result is forwarded.
     */
    private CallbackManager callbackManager;


    @Override
    public void initialize() {

    }

    @Override
    public void prepare(Activity loginActivity) {
        // Runs before the callback is registered, so a still-valid cached token reports success at
        // once, with false as the third argument, where the interactive path passes true.
        checkExistingToken();
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                handleResult(0, result, null);
            }

            @Override
            public void onCancel() {
                handleResult(1, null, null);
            }

            @Override
            public void onError(FacebookException error) {
                handleResult(2, null, error);
            }
        });
    }

    private void checkExistingToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null || accessToken.isExpired()) {
            return;
        }
        AuthInfo userData = new AuthInfo(this, accessToken.getToken(), null);
        getLoginContext().onLoginSucceeded(this, userData, false);
    }


    // resultCode: 0 success, 1 cancelled, 2 failed
    private void handleResult(int resultCode, LoginResult result, FacebookException error) {
        // Cancel and error pass a null result, so the token then comes from
        // AccessToken.getCurrentAccessToken(); a cancel while a valid token is cached is still
        // reported as a success.
        AccessToken token = null;
        if (result != null) {
            token = result.getAccessToken();
        }
        if (token == null) {
            token = AccessToken.getCurrentAccessToken();
        }
        if (token != null && !token.isExpired()) {
            AuthInfo userData = new AuthInfo(this, token.getToken(), null);
            getLoginContext().onLoginSucceeded(this, userData, true);
        } else {
            // A success code with no usable token becomes failure code 2 with a fixed message.
            // Cancel (1) and error (2) forward their own code, with a null error on cancel.
            if (resultCode == 0) {
                Exception exp = new Exception("返回成功但无法获得token");
                getLoginContext().onLoginFailed(this, exp, 2);
            } else {
                getLoginContext().onLoginFailed(this, error, resultCode);
            }
        }
    }

    @Override
    public void login(Activity loginActivity) {
        // Requests only the "email" read permission; the outcome arrives later through
        // onActivityResult and the registered callback.
        LoginManager.getInstance().logInWithReadPermissions(loginActivity, Collections.singletonList("email"));
    }

    @Override
    public void logout(Activity logoutActivity) {
        LoginManager.getInstance().logOut();
    }

    @Override
    public int getSourceId() {
        return 0;
    }

    @Override
    public int getIconId() {
        return 0;
    }


    @Override
    public void onActivityResult(Activity loginActivity, int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}

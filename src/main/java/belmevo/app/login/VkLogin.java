/*
 * Adapts VK SDK login to the LoginContext. initialize starts the SDK with the application context,
 * and prepare reports an unexpired current token as a success. login requests the "email" scope,
 * and onActivityResult hands the activity result to VKSdk, whose callback goes to handleResult.
 * Each success builds AuthInfo from the token, the email and the one-entry parameter list produced
 * by buildUserParams for the user id.
 */
package belmevo.app.login;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginProvider;
import belmevo.app.fundamental.environment.AppEnvironment;

public class VkLogin extends LoginProvider {

    public VkLogin(LoginContext context) {
        super(context);
    }

    @Override
    public void initialize() {
        VKSdk.initialize(AppEnvironment.getContext());
    }

    @Override
    public void prepare(Activity loginActivity) {
        // A missing or expired token produces no callback, so the context hears nothing until an
        // explicit login.
        VKAccessToken accessToken = VKAccessToken.currentToken();
        if (accessToken != null && !accessToken.isExpired()) {
            // Reported with false as the third argument, where the interactive result path passes
            // true.
            AuthInfo userData = new AuthInfo(this, accessToken.accessToken, accessToken.email, buildUserParams(accessToken.userId));
            getLoginContext().onLoginSucceeded(this, userData, false);
        }
    }


    @Override
    public void login(Activity loginActivity) {
        String[] scope = new String[1];
        scope[0] = "email";
        VKSdk.login(loginActivity, scope);
    }

    @Override
    public void logout(Activity logoutActivity) {
        VKSdk.logout();
    }

    @Override
    public void onActivityResult(Activity loginActivity, int requestCode, int resultCode, Intent data) {
        // VKSdk parses the activity result and calls onResult with the new token or onError with
        // the failure.
        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                handleResult(0, res, null);
            }

            @Override
            public void onError(VKError error) {
                handleResult(2, null, error);
            }
        });
    }


    // resultCode: 0 success, 2 failed
    private void handleResult(int resultCode, VKAccessToken accessToken, VKError error) {
        // onError passes a null token, so the current token is tried instead; an error while a
        // valid token is cached is still reported as a success.
        if (accessToken == null) {
            accessToken = VKAccessToken.currentToken();
        }

        if (accessToken != null && !accessToken.isExpired()) {
            AuthInfo userData = new AuthInfo(this, accessToken.accessToken, accessToken.email, buildUserParams(accessToken.userId));
            getLoginContext().onLoginSucceeded(this, userData, true);
        } else {
            // A success code without a usable token becomes failure code 2. The else branch is
            // reached only from onError with code 2, so error is non-null there.
            if (resultCode == 0) {
                Exception exp = new Exception("返回成功但无法获得token");
                getLoginContext().onLoginFailed(VkLogin.this, exp, 2);
            } else {
                Exception exp = new Exception(error.errorMessage);
                getLoginContext().onLoginFailed(VkLogin.this, exp, resultCode);
            }
        }
    }


    /**
     * Wraps the id as a single Key/Value entry; for example, userId "123" gives a list holding one
     * map, {Key=user_id, Value=123}.
     */
    public List buildUserParams(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("Key", "user_id");
        map.put("Value", userId);

        List<Map> userData = new ArrayList<>();
        userData.add(map);
        return userData;
    }


    @Override
    public int getSourceId() {
        return 9;
    }

    @Override
    public int getIconId() {
        return 0;
    }
}

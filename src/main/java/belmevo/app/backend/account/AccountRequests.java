/*
 * Builds the account-related backend calls: login, registration, profile completion, password
 * reset and change, social-platform binding, device reporting, captcha fetching and user setting
 * updates. Each method fills a HashMap of named parameters from its arguments, and for some keys
 * from AppPreferences. It logs the map through Logger2, pairs it with an ApiEndpoint from
 * UserConfiguration in a RequestBody, and returns a JsonRequest that carries the caller's success
 * and error listeners. Methods whose maps hold password fields log through withoutPasswords, so
 * only the logged copy is masked. Two methods supply their own payload deserializer: one for a
 * generic list type, and one that turns a Base64 string into a Bitmap.
 */
package belmevo.app.backend.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestBody;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

public class AccountRequests {
    /**
     * Tag passed to every Logger2.log call in this class.
     */
    public static final String TAG = AccountRequests.class.getName();
    /**
     * Source of the stored language, device id and push settings read while building some request
     * bodies.
     */
    private final AppPreferences prefs;
    /**
     * Supplies the endpoint for each request and is also handed to every JsonRequest constructed
     * here.
     */
    private final UserConfiguration endpoints;

    public AccountRequests(AppPreferences prefs, UserConfiguration endpoints) {
        this.prefs = prefs;
        this.endpoints = endpoints;
    }

    //日志中隐藏密码字段
    private static String withoutPasswords(Map<?, ?> params) {
        // Masking works on a copy, so the map that goes into the request body still holds the real
        // passwords; calling setValue on entries during iteration is allowed because it does not
        // change the map's structure.
        Map<Object, Object> copy = new HashMap<Object, Object>(params);
        for (Map.Entry<Object, Object> entry : copy.entrySet()) {
            // The match is a case-sensitive substring test, so Password, NewPassword, OldPassword
            // and ConfirmPassword are all masked; for {Email=a, Password=x} the logged text shows
            // Email=a and Password=***, while a key spelled password in lower case would be logged
            // unmasked.
            if (String.valueOf(entry.getKey()).contains("Password")) {
                entry.setValue("***");
            }
        }
        return copy.toString();
    }

    /**
     * Sends the credentials with RememberMe and IsBuyer fixed to true and the captcha text under
     * CaptchaCode; the reply payload is decoded as UserInfo.
     */
    public JsonRequest<UserInfo> login(String email, String password, String imgCode, JsonRequest.ResponseCallback<UserInfo> listener, Response.ErrorListener errorListener) {
        Map<String, Object> userPostMap = new HashMap();
        userPostMap.put("Email", email);
        userPostMap.put("Password", password);
        userPostMap.put("RememberMe", true);
        userPostMap.put("CaptchaCode", imgCode);
        userPostMap.put("IsBuyer", true);
        Logger2.log(TAG,"构造登录请求,参数:%s",withoutPasswords(userPostMap));
        ApiEndpoint endpoint = endpoints.getSigninCall();
        return new JsonRequest<UserInfo>(new RequestBody<Map>(endpoint, userPostMap), UserInfo.class, listener, errorListener, endpoints);
    }

    /**
     * Language comes from the stored preference rather than an argument, and the OAuthCacheKey
     * entry is present only when oauthCode is true, so a plain registration sends four keys and a
     * social one five; the reply is decoded as a raw Map.
     */
    public JsonRequest<Map> register(String email, String imgCode, boolean oauthCode, boolean	isInsist, JsonRequest.ResponseCallback<Map> listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("Email",email);
        userPostMap.put("Code", imgCode);
        userPostMap.put("Language",prefs.getLanguage());
        userPostMap.put("IsInsist",isInsist);
        if(oauthCode) userPostMap.put("OAuthCacheKey","OAuthCacheKey");
        Logger2.log(TAG,"构造注册请求,参数:%s",userPostMap.toString());
        ApiEndpoint endpoint = endpoints.getRegEmailCall();
        return new JsonRequest<Map>(new RequestBody<Map>(endpoint, userPostMap), Map.class, listener, errorListener, endpoints);
    }

    /**
     * Completes an account with the code, both password fields, the stored language and a fixed
     * RoleType of 4; both password entries are masked in the log.
     */
    public JsonRequest fillUserProfile(String email, String imgCode, String password, String confirmPassword, JsonRequest.ResponseCallback<UserInfo> listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("Email", email);
        userPostMap.put("Code", imgCode);
        userPostMap.put("Password", password);
        userPostMap.put("ConfirmPassword", confirmPassword);
        userPostMap.put("RoleType", 4);
        userPostMap.put("Language",prefs.getLanguage());

        Logger2.log(TAG,"构造用户资料填写请求,参数:%s",withoutPasswords(userPostMap));
        ApiEndpoint endpoint = endpoints.getPostUserCall();
        return new JsonRequest<UserInfo>(new RequestBody<Map>(endpoint, userPostMap), UserInfo.class, listener, errorListener, endpoints);
    }

    /**
     * Asks for the reset mail; no password is sent, so the parameters are logged unmasked.
     */
    public JsonRequest requestPasswordReset(String email, String imgCode, JsonRequest.ResponseCallback<Map> listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("Email", email);
        userPostMap.put("Code", imgCode);
        Logger2.log(TAG,"构造请求重置账号密码请求,参数:%s",userPostMap.toString());
        ApiEndpoint endpoint = endpoints.getSendResetPwdEmailCall();
        return new JsonRequest<Map>(new RequestBody<Map>(endpoint, userPostMap), Map.class, listener, errorListener, endpoints);
    }

    /**
     * Uses the JsonRequest constructor that takes an ObjectResponseListener instead of a result
     * class; the new password travels under NewPassword, which the log masking still catches.
     */
    public JsonRequest resetPassword(String email, String password, String confirmPassword, String imgCode, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("Email", email);
        userPostMap.put("NewPassword", password);
        userPostMap.put("ConfirmPassword", confirmPassword);
        userPostMap.put("Code", imgCode);
        Logger2.log(TAG,"构造重置账户密码请求,参数:%s",withoutPasswords(userPostMap));
        ApiEndpoint endpoint = endpoints.getResetPwdCall();
        return new JsonRequest<Object>(new RequestBody<Map>(endpoint, userPostMap), listener, errorListener, endpoints);
    }

    /**
     * Posts a platform access token to the OAuth callback endpoint; openId is placed as-is under
     * ExtraDatas, and only the action, not the token, is logged.
     */
    public JsonRequest loginWithThirdParty(int platformCode, String token, int tokenType, Object openId, JsonRequest.ResponseCallback<UserInfo> listener, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getOAuthCallbackCall();
        Logger2.log(TAG,"构造第三方登陆请求");
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("PlatformType", platformCode);
        userPostMap.put("AccessToken", token);
        userPostMap.put("AccessTokenType", tokenType);
        userPostMap.put("ExtraDatas", openId);
        RequestBody body = new RequestBody<Map>(endpoint, userPostMap);
        return new JsonRequest<UserInfo>(body, UserInfo.class, listener, errorListener, endpoints);
    }


    /**
     * Posts the waiting email and its code to the OAuth bind-email endpoint and decodes the reply
     * as UserInfo.
     */
    public JsonRequest loginWithSocialCode(String mWaitingEmail, String imgCode, JsonRequest.ResponseCallback<UserInfo> listener, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getPostOAuthBindEmailCall();
        Logger2.log(TAG,"构造第三方登陆请求");
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("Email", mWaitingEmail);
        userPostMap.put("Code", imgCode);
        RequestBody body = new RequestBody<Map>(endpoint, userPostMap);
        return new JsonRequest<UserInfo>(body, UserInfo.class, listener, errorListener, endpoints);
    }

    /**
     * Sends the same four keys as loginWithThirdParty but to the bind-OAuth endpoint, so the two
     * differ only in where the request goes.
     */
    public JsonRequest loginWithSocialToken(int socialCode, String identity, int from, Object object, JsonRequest.ResponseCallback<UserInfo> listener, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getBindOAuthCall();
        Logger2.log(TAG,"构造第三方登陆请求");
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("PlatformType", socialCode);
        userPostMap.put("AccessToken", identity);
        userPostMap.put("AccessTokenType", from);
        userPostMap.put("ExtraDatas", object);
        RequestBody body = new RequestBody<Map>(endpoint, userPostMap);
        return new JsonRequest<UserInfo>(body, UserInfo.class, listener, errorListener, endpoints);
    }

    /**
     * Sends a body with no parameters and reads the payload as a list of PlatformInfo.
     */
    public JsonRequest fetchSocialBindings(JsonRequest.ResponseCallback<List<PlatformInfo>> listener, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getGetOAuthsCall();
        Logger2.log(TAG, "构造获取社交绑定信息请求");
        RequestBody body = new RequestBody(endpoint);
        return new JsonRequest<List<PlatformInfo>>(body, new JsonRequest.JsonPayloadDeserializer() {
            // Gson calls this entry point; it ignores the incoming type and context and defers to
            // the typed helper below.
            @Override
            public Object deserialize(JsonElement payload, Type type, JsonDeserializationContext context) {
                return deserializePayload(payload, type, context);
            }

            public ResponseEnvelope.JsonPayload<List<PlatformInfo>> deserializePayload(JsonElement payload, Type type, JsonDeserializationContext context) {
                // A TypeToken is needed because List<PlatformInfo> cannot be named by a Class
                // after erasure; the list is parsed by a fresh default Gson, so no adapters
                // registered elsewhere apply to PlatformInfo.
                Type listType = new TypeToken<List<PlatformInfo>>() {
                }.getType();
                return ResponseEnvelope.JsonPayload.of(new Gson().<List<PlatformInfo>>fromJson(payload, listType));
            }
        }, listener, errorListener, endpoints);
    }

    /**
     * Removes the binding for the given platform, sending PlatformType as the only parameter.
     */
    public JsonRequest unbindSocial(int usetSocialPlatform, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getUnbindOAuthCall();
        Logger2.log(TAG, "构造删除社交绑定信息请求");
        Map userPost = new HashMap();
        userPost.put("PlatformType", usetSocialPlatform);
        RequestBody body = new RequestBody(endpoint, userPost);
        return new JsonRequest(body, listener, errorListener, endpoints);
    }

    /**
     * Fetches the current account with an empty parameter body and decodes the reply as UserInfo.
     */
    public JsonRequest fetchAccountInfo(JsonRequest.ResponseCallback<UserInfo> responseCallback, Response.ErrorListener errorListener) {
        ApiEndpoint endpoint = endpoints.getGetUserCall();
        Logger2.log(TAG, "构造获得账户信息请求");
        return new JsonRequest<UserInfo>(new RequestBody(endpoint), UserInfo.class, responseCallback, errorListener, endpoints);
    }

    public JsonRequest submitDeviceInfo(JsonRequest.ResponseCallback<Map> listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        // OS type is 20 when AppEnvironment.isGoogleFree() is true and 21 otherwise.
        int osType= AppEnvironment.isGoogleFree()?20:21;
        userPostMap.put("FDeviceId",prefs.getDeviceId());
        userPostMap.put("FDeviceModel", Build.MODEL);
        userPostMap.put("FPushProvider", 2);
        userPostMap.put("FOSType", osType);
        // The SDK level goes as a string, so API level 29 is sent as "29".
        userPostMap.put("FOSVersion", String.valueOf(Build.VERSION.SDK_INT));
        userPostMap.put("FAppVersion", AppEnvironment.getAppVersion());
        userPostMap.put("FIsPush",prefs.isPushActive());
        String token=prefs.getPushToken();
        // The token is sent only when it is non-null, non-empty and longer than 10 characters; a
        // missing token or an 8-character one leaves FPushToken out of the body entirely.
        if(!TextUtils.isEmpty(token)&&token.length()>10) {
            userPostMap.put("FPushToken",prefs.getPushToken());
        }

        Logger2.log(TAG,"构造注册用户信息请求,参数:%s",userPostMap.toString());
        ApiEndpoint endpoint = endpoints.getUpdateDeviceCall();
        return new JsonRequest<Map>(new RequestBody<Map>(endpoint, userPostMap), Map.class, listener, errorListener, endpoints);
    }

    /**
     * Requests a captcha image of the given CodeType; the payload is read as a Base64 string.
     */
    public JsonRequest<Bitmap> fetchCaptcha(int codeType, JsonRequest.ResponseCallback<Bitmap> listener, Response.ErrorListener errorListener) {
        Map<String,Object> userPostMap = new HashMap();
        userPostMap.put("CodeType", codeType);
        ApiEndpoint endpoint = endpoints.getGetCodeImgCall();
        Logger2.log(TAG, "构造获取用户系统设定请求");
        //构造返回解码器:Base64图片转为Bitmap
        JsonRequest.JsonPayloadDeserializer deserializer = new JsonRequest.JsonPayloadDeserializer() {
            @Override
            public Object deserialize(JsonElement payload, Type type, JsonDeserializationContext context) {
                return deserializePayload(payload, type, context);
            }

            public ResponseEnvelope.JsonPayload<Bitmap> deserializePayload(JsonElement payload, Type type, JsonDeserializationContext context) {
                // getAsString fails on an object or array payload, and Base64.decode throws
                // IllegalArgumentException on malformed input.
                byte[] decodedString = Base64.decode(payload.getAsString(), Base64.DEFAULT);
                // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable
                // image, so the listener can receive a null Bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                ResponseEnvelope.JsonPayload<Bitmap> jsonPayload = ResponseEnvelope.JsonPayload.of(bitmap);
                return jsonPayload;
            }
        };
        // Instead of a result class, this passes a GsonBuilder with the Base64 deserializer
        // registered for ResponseEnvelope.JsonPayload.
        return new JsonRequest<Bitmap>(new RequestBody(endpoint, userPostMap),
                new GsonBuilder().registerTypeAdapter(ResponseEnvelope.JsonPayload.class, deserializer),
                listener, errorListener, endpoints);
    }


    /**
     * Checks an emailed code; from is sent under CodeType, the same key fetchCaptcha uses.
     */
    public JsonRequest verifyEmailCode(String email, String key, int from, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map userPost = new HashMap();
        userPost.put("Email", email);
        userPost.put("Code", key);
        userPost.put("CodeType", from);
        Logger2.log(TAG,"构造邮箱验证请求,参数:%s",userPost.toString());
        ApiEndpoint endpoint = endpoints.getCheckCodeCall();
        return new JsonRequest(new RequestBody(endpoint, userPost), listener, errorListener, endpoints);
    }

    /**
     * All three keys contain Password, so each value is masked in the log.
     */
    public JsonRequest changePassword(String oldPwd, String newPwd, String reNewPwd, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map userPost = new HashMap();
        userPost.put("OldPassword", oldPwd);
        userPost.put("NewPassword", newPwd);
        userPost.put("ConfirmPassword", reNewPwd);
        Logger2.log(TAG,"构造修改密码请求,参数:%s",withoutPasswords(userPost));
        ApiEndpoint endpoint = endpoints.getModifyPwdCall();
        return new JsonRequest(new RequestBody(endpoint, userPost), listener, errorListener, endpoints);
    }

    /**
     * Sends the nickname together with the integer country code under Country to the set-user-info
     * endpoint.
     */
    public JsonRequest changeNickname(String nickName, int code, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map userPost = new HashMap();
        userPost.put("Nickname", nickName);
        userPost.put("Country", code);
        Logger2.log(TAG,"构造修改昵称请求,参数:%s",userPost.toString());
        ApiEndpoint endpoint = endpoints.getSetUserInfoCall();
        return new JsonRequest(new RequestBody(endpoint, userPost), listener, errorListener, endpoints);
    }

    /**
     * Sends the language string as the only parameter.
     */
    public JsonRequest changeLanguage(String	language, JsonRequest.ObjectResponseListener listener, Response.ErrorListener errorListener) {
        Map userPost = new HashMap();
        userPost.put("Language", language);
        Logger2.log(TAG,"构造设置语言请求,参数:%s",userPost.toString());
        ApiEndpoint endpoint = endpoints.getSetLanguageCall();
        return new JsonRequest(new RequestBody(endpoint, userPost), listener, errorListener, endpoints);
    }
}

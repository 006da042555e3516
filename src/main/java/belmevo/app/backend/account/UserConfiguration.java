/*
 * Holds the account API address and a fixed set of named endpoints built from it, plus timeout and
 * retry settings. The base URL depends on the debug mode when the instance is created. Each
 * endpoint pairs getUrl() with a call name and the version string a1.0, and callers fetch the
 * endpoints through the plain getters.
 */
package belmevo.app.backend.account;

import belmevo.app.backend.url.RetryCountProvider;
import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

@ModuleName("UserConfiguration")
public class UserConfiguration extends ModuleConfiguration implements RetryCountProvider {

    /**
     * Chosen once per instance from Logger2.isDebugMode(), between a test host and a production
     * host.
     */
    private String baseUrl = Logger2.isDebugMode() ? "http://usertest.parcels.example" : "https://user.parcels.example";

    @PropertyName("userCallPath")
    private String callPath = "/userapi/call";

    private ApiEndpoint signinCall;
    private ApiEndpoint getUserCall;
    private ApiEndpoint regEmailCall;
    private ApiEndpoint postUserCall;
    private ApiEndpoint checkCodeCall;
    private ApiEndpoint sendResetPwdEmailCall;
    private ApiEndpoint resetPwdCall;
    private ApiEndpoint updateDeviceCall;
    private ApiEndpoint getCodeImgCall;
    private ApiEndpoint setUserInfoCall;
    private ApiEndpoint modifyPwdCall;
    private ApiEndpoint setLanguageCall;
    private ApiEndpoint oauthCallbackCall;
    private ApiEndpoint postOAuthBindEmailCall;
    private ApiEndpoint getOAuthsCall;
    private ApiEndpoint bindOAuthCall;
    private ApiEndpoint unbindOAuthCall;

    @PropertyName("requestTimeout")
    private int requestTimeout = 120000;

    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    /**
     * The field initializers have already run, so getUrl() here joins the initial baseUrl and
     * callPath. Each ApiEndpoint receives that string at construction, so a later assignment to
     * either field does not change endpoints that are already built.
     */
    public UserConfiguration() {
        signinCall = new ApiEndpoint(getUrl(), "Signin", "a1.0");
        getUserCall = new ApiEndpoint(getUrl(), "GetUser", "a1.0");
        regEmailCall = new ApiEndpoint(getUrl(), "RegEmail", "a1.0");
        postUserCall = new ApiEndpoint(getUrl(), "PostUser", "a1.0");
        checkCodeCall = new ApiEndpoint(getUrl(), "CheckCode", "a1.0");
        sendResetPwdEmailCall = new ApiEndpoint(getUrl(), "SendResetPwdEmail", "a1.0");
        resetPwdCall = new ApiEndpoint(getUrl(), "ResetPwd", "a1.0");
        updateDeviceCall = new ApiEndpoint(getUrl(), "UpdateDevice", "a1.0");
        getCodeImgCall = new ApiEndpoint(getUrl(), "GetCodeImg", "a1.0");
        setUserInfoCall = new ApiEndpoint(getUrl(), "SetUserInfo", "a1.0");
        modifyPwdCall = new ApiEndpoint(getUrl(), "ModifyPwd", "a1.0");
        setLanguageCall = new ApiEndpoint(getUrl(), "SetLanguage", "a1.0");
        oauthCallbackCall = new ApiEndpoint(getUrl(), "OAuthCallback", "a1.0");
        postOAuthBindEmailCall = new ApiEndpoint(getUrl(), "PostOAuthBindEmail", "a1.0");
        getOAuthsCall = new ApiEndpoint(getUrl(), "GetOAuths", "a1.0");
        bindOAuthCall = new ApiEndpoint(getUrl(), "BindOAuth", "a1.0");
        unbindOAuthCall = new ApiEndpoint(getUrl(), "UnbindOAuth", "a1.0");
    }

    public ApiEndpoint getSigninCall() {
        return signinCall;
    }

    public ApiEndpoint getGetUserCall() {
        return getUserCall;
    }

    public ApiEndpoint getRegEmailCall() {
        return regEmailCall;
    }

    public ApiEndpoint getPostUserCall() {
        return postUserCall;
    }

    public ApiEndpoint getCheckCodeCall() {
        return checkCodeCall;
    }

    public ApiEndpoint getSendResetPwdEmailCall() {
        return sendResetPwdEmailCall;
    }

    public ApiEndpoint getResetPwdCall() {
        return resetPwdCall;
    }

    public ApiEndpoint getUpdateDeviceCall() {
        return updateDeviceCall;
    }

    public ApiEndpoint getGetCodeImgCall() {
        return getCodeImgCall;
    }

    public ApiEndpoint getSetUserInfoCall() {
        return setUserInfoCall;
    }

    public ApiEndpoint getModifyPwdCall() {
        return modifyPwdCall;
    }

    public ApiEndpoint getSetLanguageCall() {
        return setLanguageCall;
    }

    public ApiEndpoint getOAuthCallbackCall() {
        return oauthCallbackCall;
    }

    public ApiEndpoint getPostOAuthBindEmailCall() {
        return postOAuthBindEmailCall;
    }

    public ApiEndpoint getGetOAuthsCall() {
        return getOAuthsCall;
    }

    public ApiEndpoint getBindOAuthCall() {
        return bindOAuthCall;
    }

    public ApiEndpoint getUnbindOAuthCall() {
        return unbindOAuthCall;
    }

    /**
     * Plain concatenation with no separator, so callPath must start with a slash for the result to
     * form a valid path.
     */
    public String getUrl() {
        return baseUrl + callPath;
    }

    @Override
    public int getRetryCount() {
        return requestTimeout;
    }
}

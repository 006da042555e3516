/*
 * Drives the account entrance screen. The log-in and sign-up buttons open their screens, and the
 * provider buttons start a third-party login through the login context. Results arrive as
 * AuthResult events in onEventMainThread; a successful authorization stores its AuthInfo and calls
 * selectCarrier(0), and findCarrier builds the server login request from that info. The server
 * reply then opens the home deep link, opens the sign-up screen, or shows an error toast, and
 * resets the login context. canClick gates the provider buttons so that only one provider login
 * runs at a time.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.AuthResult;
import belmevo.app.auth.LoginConfig;
import belmevo.app.login.FacebookLogin;
import belmevo.app.login.GoogleLogin;
import belmevo.app.login.TencentLogin;
import belmevo.app.login.VkLogin;
import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.resource2.UserPLogin;
import belmevo.app.ui.base.dialog.text.TextDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;

public class UserEntranceViewModel extends ToolbarViewModel {
    public final ObservableField<String> title2 = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> buttonText = new ObservableField<>();

    private UserEntranceActivity activity;
    /**
     * Set only around the selectCarrier(0) call after a successful authorization; findCarrier
     * returns null whenever it is unset.
     */
    private AuthInfo pendingCallInfo;
    private LoginContext loginManager;
    /**
     * False from an OAuth button press until an AuthResult finishes or the login is cancelled.
     * This blocks starting a second provider login meanwhile.
     */
    private boolean canClick = true;

    public UserEntranceViewModel(UserEntranceActivity activity) {
        this.activity = activity;
        this.loginManager = UserDependencies.getInstance().getEventBus();
        this.title2.set(GlobalNavigationStrings.userLogin.getValue());
        this.message.set(GlobalNavigationStrings.userRegister.getValue());
        this.buttonText.set(UserPLogin.socialAccount.getValue());
    }

    public void start() {
        loginManager.prepare(activity);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        loginManager.onActivityResult(activity, requestCode, resultCode, data);

    }

    public void registerEventBus() {
        // The activity calls this on every resume, so the check keeps the view model from being
        // registered twice.
        if (!loginManager.isRegistered(this)) {
            loginManager.register(this);
        }
    }

    public void unregisterEventBus() {
        loginManager.unregister(this);
        // Cancelling here clears a login left in progress when the screen goes away and re-enables
        // the provider buttons.
        cancelLogin();
    }

    public void onEventMainThread(AuthResult event) {
        // Only success events reset canClick; a failed event leaves the buttons blocked until
        // cancelLogin runs.
        if (event.isSuccess()) {
            canClick = true;
            // 0：授权成功，发起登录请求
            if (event.getCode() == 0) {
                pendingCallInfo = event.getInfo();
                // pendingCallInfo must be set before selectCarrier(0) because findCarrier reads it
                // and returns null without it; the field is cleared again just after.
                selectCarrier(0);
            } else if (event.getCode() == 1) {
                // Every code other than 0 shows the same looked-up error message and clears
                // carrier, so no request is left active.
                ToastUtil.showToast(activity, UserErrorCode.desc.lookupValue(String.valueOf(-10010502)));
                carrier.set(null);
            } else {
                ToastUtil.showToast(activity, UserErrorCode.desc.lookupValue(String.valueOf(-10010502)));
                carrier.set(null);
            }
            pendingCallInfo = null;
        }
    }

    public void onOAuthClick(View view) {
        if (canClick) {
            // Cleared at once, so further taps do nothing until the login ends or the
            // disabled-provider path below restores it.
            canClick = false;
            int id = view.getId();
            LoginConfig loginSwitch = UserDependencies.getInstance().getLogger();
            String name;//平台名称，用于在Dialog中提示:
            Class loginType;//登录的平台
            if (id == UserResources.id.btn_google) {
                loginType = GoogleLogin.class;
                name = "Google";
            } else if (id == UserResources.id.btn_facebook) {
                loginType = FacebookLogin.class;
                name = "Facebook";
            } else if (id == UserResources.id.btn_vk) {
                loginType = VkLogin.class;
                name = "VK";
            } else if (id == UserResources.id.btn_qq) {
                loginType = TencentLogin.class;
                name = "QQ";
            } else {
                // Any other view id falls back to the first provider class and name.
                loginType = GoogleLogin.class;
                name = "Google";
            }
            // The login config decides per provider class; a disabled provider gets an info dialog
            // instead of a login attempt.
            if (loginSwitch.isEnabled(loginType)) {
                loginManager.login(activity, loginType);
            } else {
                //simple text dialog
                DialogManager dm = UserDependencies.getInstance().getClock();
                Bundle args = new Bundle();
                args.putString("title", GlobalDialogStrings.titleInfo.getValue());
                String mesTemplate = "{0} OAuth quick Login or Registration is temporarily unavailable. Please try another one, and we will fix the problem and update asap.";
                // For example, name "QQ" gives a message that begins "QQ OAuth quick Login or
                // Registration is temporarily unavailable."
                String message = mesTemplate.replace("{0}", name);
                args.putString("message", message);
                args.putBoolean("FINISH_ACTIVITY", false);
                dm.show(activity, TextDialogFragment.class, args, "text");
                // No login was started, so the buttons are re-enabled right away.
                canClick = true;
            }
        }
    }

    public void cancelLogin() {
        loginManager.cancel();
        canClick = true;
    }

    public void reset() {
        loginManager.reset(activity);
    }


    // 有待处理的授权信息时，构造OAuth登录请求，否则返回null
    @Override
    public JsonRequest findCarrier(int carrierType) {
        // Returns null unless an authorization result is pending, so a call outside
        // onEventMainThread's success path yields no request.
        if (pendingCallInfo == null) {
            return null;
        } else {
            return UserDependencies.getInstance().getNetworkClient()
                    .loginWithThirdParty(pendingCallInfo.provider, pendingCallInfo.token, pendingCallInfo.iconResId, pendingCallInfo.extra,
                            new JsonRequest.ResponseCallback<UserInfo>() {
                                @Override
                                public void onResponse(ResponseEnvelope<UserInfo> response) {
                                    // carrier is cleared on both a reply and a network error,
                                    // which ends the active request in either case.
                                    carrier.set(null);
                                    if (response.getCode() == 0) {
                                        // Code 0 opens the home screen through an implicit
                                        // deep-link intent rather than a named activity class.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://home"));
                                        activity.startActivity(intent);
                                    } else if (response.getCode() == -10010503) {
                                        // This code opens sign-up with the flag set to true,
                                        // whereas the plain sign-up button passes false.
                                        Intent intent = SignUpActivity.createIntent(activity, true);
                                        activity.startActivity(intent);
                                        activity.overridePendingTransition(UserResources.anim.slide_in_right,UserResources.anim.slide_out_left);
                                    } else {
                                        ToastUtil.showToast(activity,UserTextUtils.getErrorMessage(response));
                                    }
                                    // Each server reply, whatever its code, resets the login
                                    // context.
                                    reset();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network error shows a generic toast and, unlike a reply,
                                    // does not reset the login context.
                                    carrier.set(null);
                                    ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                                }
                            });
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == UserResources.id.btn_log_in) {
            Intent intent = new Intent(activity,LogInActivity.class);
            activity.startActivity(intent);
        } else if (id == UserResources.id.btn_sign_up) {
            Intent intent = SignUpActivity.createIntent(activity, false);
            activity.startActivity(intent);
        } else if (id == UserResources.id.tv_cancel) {
            // Cancel returns early so the slide transition below is not applied over finish's own
            // exit transition.
            activity.finish();
            return;
        }
        // Runs for log-in, sign-up and any unmatched id, directly after the activity is started.
        activity.overridePendingTransition(UserResources.anim.slide_in_right,UserResources.anim.slide_out_left);
    }
}

/*
 * Drives the email verification screen. It holds the bound texts and, for each of four carrier
 * ids, builds the network request the activity asks for. Login and code check lead to the home
 * screen or to the sign-up or reset screen; the sign-up and reset-code requests resend a code, and
 * sign-up may raise a confirmation dialog on the activity. Every reply and every network error
 * clears carrier, and the two resend requests also clear subtitle, which they send with the
 * request.
 */
package belmevo.app.ui.user.usercheckverification;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.UserInfo;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.resource2.UserPMailVerify;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userresetpassword.ResetPasswordActivity;
import belmevo.app.ui.user.usersignupinformation.SignUpInformationActivity;

public class CheckVerificationViewModel extends ToolbarViewModel {
    /**
     * Ids the activity passes to selectCarrier and that findCarrier matches; any value outside 0
     * to 3 produces no request.
     */
    public static final int CARRIER_LOGIN = 0x0;
    public static final int CARRIER_CHECKCODE = 0x1;
    public static final int CARRIER_SIGNUP = 0x2;
    public static final int CARRIER_CAPTCHA_RESET = 0x3;
    public final ObservableField<String> errorText = new ObservableField<>();
    public final ObservableField<String> verificationCode = new ObservableField<>("");
    public final ObservableField<String> buttonText = new ObservableField<>();
    public final ObservableField<String> headerText = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> emailText = new ObservableField<>();
    public final ObservableField<String> descriptionText = new ObservableField<>();
    /**
     * Written by the activity from the dialog answer and sent with each register request; starts
     * false.
     */
    public boolean confirmed = false;
    private CheckVerificationActivity activity;
    private String email;
    /**
     * 0 for sign-up, any other value for reset; it decides the code-check type and which screen
     * follows a valid code.
     */
    private int state;
    private boolean fromAuth;
    private boolean isRegistered;
    private final RequestHeaders preferences;

    public CheckVerificationViewModel(CheckVerificationActivity activity, String email, int state, boolean fromAuth, boolean isRegistered) {
        super();
        emailText.set(email);
        title.set(UserPMailVerify.title.getValue());
        buttonText.set(GlobalWord.otherNextStep.getValue());
        // sendPrompt must contain a '{', because otherwise indexOf returns -1 and substring(0, -1)
        // throws. For a prompt "Code sent to {0}", the title becomes "Code sent to ".
        int strIndex = UserPMailVerify.sendPrompt.getValue().indexOf("{");
        titleText.set(UserPMailVerify.sendPrompt.getValue().substring(0, strIndex));
        // Joining with + calls toString on the Spanned that Html.fromHtml returns, so tips3 keeps
        // its text but loses its markup and spans.
        descriptionText.set(UserPMailVerify.tips1.getValue() + "\n" + UserPMailVerify.tips2.getValue() + "\n" + Html.fromHtml(UserPMailVerify.tips3.getValue()));
        headerText.set(UserPMailVerify.btnResend.getValue());
        this.activity = activity;
        this.email = email;
        this.state = state;
        this.fromAuth = fromAuth;
        this.isRegistered = isRegistered;
        // Header store read after signup and reset-code replies to decide the value of
        // showVerification.
        this.preferences = UserDependencies.getInstance().getCacheManager();
    }

    @Override
    public JsonRequest findCarrier(int selectedCarrierId) {
        AccountRequests networkClient = UserDependencies.getInstance().getNetworkClient();
        JsonRequest response = null;
        switch (selectedCarrierId){
            case CARRIER_LOGIN:// login
                // The email is trimmed before each request, but the code is sent exactly as typed.
                response = networkClient.loginWithSocialCode(email.trim(), verificationCode.get(), new JsonRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((ResponseEnvelope) response);
                    }

                    public void handleResponse(ResponseEnvelope<UserInfo> response) {
                        carrier.set(null);
                        if (response.getCode() == 0) {
                            // On success the home screen is opened by an implicit view intent, and
                            // this activity is left running.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://home"));
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    }
                });
                break;
            case CARRIER_CHECKCODE:// check code
                // state 1 takes precedence over isRegistered: state 1 gives type 3 whatever
                // isRegistered is. Otherwise a registered user gets type 2 and a new user type 1;
                // for example, state 0 and not registered gives 1.
                int type;
                if (state == 1) {
                    type = 3;
                } else if (isRegistered) {
                    type = 2;
                } else {
                    type = 1;
                }
                response = networkClient.verifyEmailCode(email.trim(), verificationCode.get(), type, new JsonRequest.ObjectResponseListener() {
                    @Override
                    public void onResponse(ResponseEnvelope<Object> response) {
                        handleResponse((ResponseEnvelope) response);
                    }

                    public void handleResponse(ResponseEnvelope<Object> response) {
                        carrier.set(null);
                        if (response.getCode() == 0) {
                            // The code is read again when the reply arrives, so any edit made
                            // while the request ran is what the next screen receives.
                            String verificationCodeText=verificationCode.get();
                            Intent intent;
                            int requestCode;
                            // state 0 leads to the sign-up details screen, and any other state to
                            // the reset screen. These request codes must match the ones the
                            // activity checks in onActivityResult, or the result would not be
                            // passed on.
                            if (CheckVerificationViewModel.this.state == 0) {
                                intent = SignUpInformationActivity.createIntent(activity, email.trim(), verificationCodeText);
                                requestCode=10087;
                            } else {
                                intent = ResetPasswordActivity.createIntent(activity, email.trim(), verificationCodeText);
                                requestCode=10085;
                            }
                            activity.startActivityForResult(intent,requestCode);
                            activity.overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);
                        } else {
                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    }
                });
                break;
            case CARRIER_SIGNUP://signup
                // subtitle is sent with the request and cleared on every outcome, so a second
                // resend sends an empty value unless subtitle is set again.
                response = networkClient.register(email.trim(), subtitle.get(), fromAuth, confirmed,
                        new JsonRequest.ResponseCallback() {
                            @Override
                            public void onResponse(Object response) {
                                handleResponse((ResponseEnvelope) response);
                            }

                            public void handleResponse(ResponseEnvelope<Map> response) {
                                subtitle.set("");
                                carrier.set(null);
                                // -10010104 is handled the same way as 0: both show the text
                                // looked up for code 0.
                                if (response.getCode() == 0 || response.getCode() == -10010104) {
                                    ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue(String.valueOf(0)));
                                } else if (response.getCode() == -10010109 || response.getCode() == -10010110) {
                                    String des = UserErrorCode.desc.lookupValue(String.valueOf(response.getCode()));
                                    if (response.getCode() == -10010110) {
                                        // The "{0}" placeholder in the text is replaced with the
                                        // Arg0 entry of the reply data, so that entry must hold a
                                        // String. A missing entry passes null to replace, which
                                        // throws.
                                        des = des.replace("{0}", (String) response.getData().get("Arg0"));
                                    }
                                    activity.showVerificationDialog(des);

                                } else if (response.getCode() == -10010502) {
                                    ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                                    // This code shows its message and then ends the screen with
                                    // RESULT_OK.
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                } else {
                                    ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                                }
                                // The "true" value works only once: it is removed when read, so
                                // showVerification turns false again on the next reply without it.
                                if (TextUtils.equals(preferences.getHeader("v5_showCap"), "true")) {
                                    preferences.removeHeader("v5_showCap");
                                    showVerification.set(true);
                                } else {
                                    showVerification.set(false);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                subtitle.set("");
                                carrier.set(null);
                                ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                            }
                        });
                break;
            case CARRIER_CAPTCHA_RESET://get verify code from reset password
                // Takes the same email and subtitle inputs as sign-up, but sends no fromAuth or
                // confirmed flag and has no dialog codes.
                response = networkClient.requestPasswordReset(email.trim(), subtitle.get(), new JsonRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((ResponseEnvelope) response);
                    }

                    public void handleResponse(ResponseEnvelope<Map> response) {
                        subtitle.set("");
                        carrier.set(null);
                        // Only 0 counts as success here; unlike in sign-up, -10010104 goes to the
                        // error toast.
                        if (response.getCode() == 0) {
                            ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue(String.valueOf(0)));
                        } else {
                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        }
                        // The same one-shot header check as after a sign-up reply.
                        if (TextUtils.equals(preferences.getHeader("v5_showCap"), "true")) {
                            preferences.removeHeader("v5_showCap");
                            showVerification.set(true);
                        } else {
                            showVerification.set(false);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure leaves showVerification unchanged, because the header
                        // is only checked on a server reply.
                        subtitle.set("");
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    }
                });
                break;
            default:
                // Unknown ids fall through, so findCarrier returns null.
                break;
        }
        return response;
    }
}

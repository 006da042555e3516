/*
 * Holds the fields bound by the forgot-password screen and sends the password-reset request. The
 * constructor fills the title and hints and prefills account with the last used email. findCarrier
 * builds a request from the trimmed account and the verification text. A code of 0 opens
 * CheckVerificationActivity for request code 10077, and any other code shows the server's error
 * message. Both callbacks clear subtitle and carrier. A parsed response also checks a cached
 * header to decide whether a captcha is shown, and reports that through showVerification, which
 * the activity observes.
 */
package belmevo.app.ui.user.userforgetpassword;

import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPForgetPassword;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;

public class ForgetPasswordViewModel extends ToolbarViewModel
{
    /**
     * Hint texts bound by the layout, each set once from localized resources in the constructor.
     */
    public final ObservableField<String> emailHint = new ObservableField<>();
    /**
     * Bound to the email input. The activity saves and restores it across recreation, and
     * findCarrier trims it both for the request and for the next screen's intent.
     */
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> inputHint = new ObservableField<>();
    /**
     * Captcha answer sent with the reset request. It starts as an empty string, and that is what
     * is sent when no captcha has been filled in.
     */
    public final ObservableField<String> verification = new ObservableField<>("");
    /**
     * Kept so the network callbacks can show toasts and start the next screen for result.
     */
    private ForgetPasswordActivity activity;

    public ForgetPasswordViewModel(ForgetPasswordActivity activity)
    {
        title.set(UserPForgetPassword.title.getValue());
        emailHint.set(GlobalWord.otherMailbox.getValue());
        inputHint.set(GlobalWord.otherNextStep.getValue());
        this.activity = activity;

        // This is only a default: the activity may overwrite it with saved text right after
        // construction.
        account.set(UserDependencies.getInstance().getServiceProvider().getLastUserEmail());
    }

    @Override public JsonRequest findCarrier(int buttonID)
    {
        // account is trimmed here and again when the intent is built, so the server and the next
        // screen get the same address. verification is sent unchanged.
        JsonRequest resetPasswordRequest = UserDependencies.getInstance().getNetworkClient()
                .requestPasswordReset(account.get().trim(), verification.get(),
                        new JsonRequest.ResponseCallback()
                        {
                            @Override public void onResponse(Object response)
                            {
                                handleResponse((ResponseEnvelope) response);
                            }

                            // Runs for each parsed response. Code 0 is success, and any other code
                            // is shown as an error message.
                            public void handleResponse(ResponseEnvelope<Map> e)
                            {
                                // Cleared before branching, so success and error responses both
                                // reset subtitle and carrier. The network error listener does the
                                // same.
                                subtitle.set("");
                                carrier.set(null);
                                if (e.getCode() == 0)
                                {
                                    // Passes the trimmed email with the fixed arguments 1, false
                                    // and false. The request code 10077 is the one the activity's
                                    // onActivityResult checks before finishing itself.
                                    Intent intent = CheckVerificationActivity
                                            .createIntent(activity, account.get().trim(), 1, false, false);
                                    activity.startActivityForResult(intent, 10077);
                                    activity.overridePendingTransition(
                                            UserResources.anim.slide_in_right,
                                            UserResources.anim.slide_out_left);
                                }
                                else
                                {
                                    ToastUtil.showToast(activity,
                                            UserTextUtils.getErrorMessage(e));
                                }
                                // Show the captcha view once if the server flagged it
                                RequestHeaders headers = UserDependencies.getInstance()
                                        .getCacheManager();
                                // The header is checked after either branch, so a failed response
                                // can still turn the captcha on. A missing header counts as not
                                // equal to "true", so the view is hidden.
                                if (TextUtils.equals(headers.getHeader("v5_showCap"), "true"))
                                {
                                    // Removing the header makes the flag one-shot. A later
                                    // response without it sets showVerification back to false.
                                    headers.removeHeader("v5_showCap");
                                    showVerification.set(true);
                                }
                                else
                                {
                                    showVerification.set(false);
                                }
                                // notifyChange fires callbacks even when showVerification kept its
                                // value, so a second flagged response still fetches a new code
                                // image.
                                showVerification.notifyChange();
                            }
                        }, new Response.ErrorListener()
                        {
                            @Override public void onErrorResponse(VolleyError error)
                            {
                                // Network failures leave showVerification untouched, so the captcha
                                // view keeps its current state.
                                subtitle.set("");
                                carrier.set(null);
                                // Shows a generic network message instead of server text, because
                                // no response envelope was parsed.
                                ToastUtil.showToast(activity,
                                        CommonStrings.networkError.getValue());
                            }
                        });
        return resetPasswordRequest;
    }
}

/*
 * Holds the reset-password screen's texts and the two password inputs. It keeps the email and code
 * from the intent for the request. findCarrier sends all four values. On code 0 it returns
 * RESULT_OK and finishes the activity; any other code or a network failure shows a toast and keeps
 * the screen open.
 */
package belmevo.app.ui.user.userresetpassword;

import android.app.Activity;
import android.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPMailVerify;
import belmevo.app.resource2.UserPSetPassword;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * 重置密码的界面逻辑
 */
public class ResetPasswordViewModel extends ToolbarViewModel {

    public final ObservableField<String> title4 = new ObservableField<>();
    public final ObservableField<String> hint = new ObservableField<>();
    // 密码规则提示
    public final ObservableField<String> passwordRule = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    // 新密码输入框的hint
    public final ObservableField<String> passwordHint = new ObservableField<>();
    public final ObservableField<String> confirmHint = new ObservableField<>();

    private ResetPasswordActivity activity;
    private String email;
    private String code;

    public ResetPasswordViewModel(ResetPasswordActivity activity, String email, String code) {
        title.set(UserPSetPassword.title.getValue());
        title4.set(GlobalDialogStrings.buttonConfirm.getValue());
        String rule = UserPSetPassword.tips1.getValue();
        passwordHint.set(GlobalWord.otherPassword.getValue());
        confirmHint.set(GlobalWord.otherPasswordConfirm.getValue());
        // Fills the {0} and {1} placeholders of the rule template with the same 6 and 16 bounds
        // that ResetPasswordActivity checks. tips2 is then appended.
        rule = rule.replace("{0}", "6").replace("{1}", "16");
        rule += UserPSetPassword.tips2.getValue();
        passwordRule.set(rule);
        // The hint shows the resend-button text.
        hint.set(UserPMailVerify.btnResend.getValue());
        this.activity = activity;
        this.email = email;
        this.code = code;
    }

    /**
     * The id is ignored; the request always uses the stored email and code and the current
     * password fields.
     */
    @Override
    public JsonRequest findCarrier(int id) {
        //create reset password request
        JsonRequest request = UserDependencies.getInstance().getNetworkClient().resetPassword(email, password.get(), confirmPassword.get(), code,
                new JsonRequest.ObjectResponseListener() {
                    @Override
                    public void onResponse(ResponseEnvelope<Object> response) {
                        handleResponse((ResponseEnvelope) response);
                    }

                    public void handleResponse(ResponseEnvelope<Object> response) {
                        // The carrier is cleared on every response, success or not.
                        carrier.set(null);
                        if (response.getCode() == 0) {
                            //setresultcode
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            // The message for code "0" is looked up as the success toast.
                            ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue("0"));
                        } else {
                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure clears the carrier as well and shows only the generic
                        // network error.
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    }
                }
        );

        return request;
    }
}

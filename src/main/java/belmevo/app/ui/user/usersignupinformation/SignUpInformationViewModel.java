package belmevo.app.ui.user.usersignupinformation;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPMailVerify;
import belmevo.app.resource2.UserPSetPassword;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

public class SignUpInformationViewModel extends ToolbarViewModel {

    public final       ObservableField<String> emailField      = new ObservableField<>();
    public final       ObservableField<String> subtitle2       = new ObservableField<>();
    public final       ObservableField<String> passwordHint    = new ObservableField<>();
    /**
     * Both password fields start as empty strings, so the activity's length check on
     * password.get() has a value before anything is typed.
     */
    public final       ObservableField<String> password        = new ObservableField<>("");
    public final       ObservableField<String> confirmPassword = new ObservableField<>("");
    public final       ObservableField<String> titleText       = new ObservableField<>();
    public final       ObservableField<String> messageText     = new ObservableField<>();
    private            String                  email;
    private            String                  code;
    private            SignUpInformationActivity activity;

    public SignUpInformationViewModel(SignUpInformationActivity activity, String email, String code) {

        title.set(UserPSetPassword.title.getValue());
        emailField.set(GlobalDialogStrings.buttonConfirm.getValue());
        // The placeholders {0} and {1} are filled with 6 and 16, the same bounds
        // SignUpInformationActivity enforces, and tips2 is appended with no separator.
        passwordHint.set(UserPSetPassword.tips1.getValue().replace("{0}", "6").replace("{1}", "16") + UserPSetPassword.tips2.getValue());
        subtitle2.set(UserPMailVerify.btnResend.getValue());
        titleText.set(GlobalWord.otherPassword.getValue());
        messageText.set(GlobalWord.otherPasswordConfirm.getValue());

        this.activity = activity;
        this.email = email;
        this.code = code;
    }

    @Override
    public JsonRequest findCarrier(int carrierType) {

        // carrierType is not read. email and code come from the constructor, and both passwords
        // are sent as currently held, without trimming.
        return UserDependencies.getInstance().getNetworkClient().fillUserProfile(
                email,
                code,
                password.get(),
                confirmPassword.get(),
                new JsonRequest.ResponseCallback() {
                    @Override public void onResponse(Object response) {
                        handleResponse((ResponseEnvelope<UserInfo>) response);
                    }

                    public void handleResponse(ResponseEnvelope<UserInfo> response) {
                        carrier.set(null);
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://home"));
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showToast(activity,
                                                UserTextUtils.getErrorMessage(response));
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override public void onErrorResponse(VolleyError error) {
                        // A transport failure has no result code, so only carrier is reset and the
                        // generic network error text is shown.
                        carrier.set(null);
                        ToastUtil.showToast(activity,
                                            CommonStrings.networkError.getValue());
                    }
                }
        );
    }
}

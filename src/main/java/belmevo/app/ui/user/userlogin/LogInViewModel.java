package belmevo.app.ui.user.userlogin;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.account.UserInfo;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPLogin;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * 邮箱登录的view model
 */
public class LogInViewModel extends ToolbarViewModel {

    /**
     * Set to the same login text as title.
     */
    public final ObservableField<String> title3 = new ObservableField<>();
    // 邮箱编辑框的hint
    public final ObservableField<String> hint = new ObservableField<>();
    // 邮箱
    public final ObservableField<String> email = new ObservableField<>("");
    // 密码
    public final ObservableField<String> password = new ObservableField<>("");
    // 密码编辑框的hint
    public final ObservableField<String> passwordHint = new ObservableField<>();
    // 忘记密码
    public final ObservableField<String> forgotPasswordText = new ObservableField<>();
    // 图片验证码
    public final ObservableField<String> verificationCode = new ObservableField<>("");

    private LogInActivity activity;

    public LogInViewModel(LogInActivity activity) {
        title.set(GlobalNavigationStrings.userLogin.getValue());
        title3.set(GlobalNavigationStrings.userLogin.getValue());
        hint.set(GlobalWord.otherMailbox.getValue());
        passwordHint.set(GlobalWord.otherPassword.getValue());
        forgotPasswordText.set(UserPLogin.resetPassword.getValue());
        this.activity = activity;
        // LogInActivity overwrites this with the saved email when it is recreated.
        email.set(UserDependencies.getInstance().getServiceProvider().getLastUserEmail());
    }

    /**
     * The id is not used. The request always carries the current email, password and
     * verificationCode fields.
     */
    @Override
    public JsonRequest findCarrier(int id) {
        //create request
        JsonRequest request = UserDependencies.getInstance().getNetworkClient().login(email.get().trim(), password.get(), verificationCode.get(),
                new JsonRequest.ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // The raw response is cast to an envelope; its getCode decides success.
                        handleLoginResponse((ResponseEnvelope) response);
                    }

                    public void handleLoginResponse(ResponseEnvelope<UserInfo> response) {
                        subtitle.set("");
                        carrier.set(null);

                        // On success the home link is opened by an implicit intent, and this
                        // activity is not finished here.
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("belmevo://home"));
                            activity.startActivity(intent);
                        } else {
                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                        }
                        //显示验证码
                        RequestHeaders requestHeaders = UserDependencies.getInstance().getCacheManager();
                        // TextUtils.equals handles null, so a missing header counts as false.
                        boolean showCode = TextUtils.equals(requestHeaders.getHeader("v5_showCap"), "true");
                        // Because notifyChange follows, each response with the header makes the
                        // activity click the verification view again, even when it is already
                        // shown.
                        if (showCode) {
                            // The header is removed once read, so it is consumed by this response.
                            requestHeaders.removeHeader("v5_showCap");
                            // LogInActivity clicks the verification view whenever it is notified
                            // with showVerification true.
                            showVerification.set(true);
                        } else {
                            showVerification.set(false);
                        }
                        // notify listeners even when the value did not change
                        showVerification.notifyChange();
                    }
                },
                new Response.ErrorListener() {
                    // A network failure leaves showVerification as it was and only shows the
                    // generic network error.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        subtitle.set("");
                        carrier.set(null);
                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                    }
                }
        );
        return request;
    }
}

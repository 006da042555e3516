/*
 * Backs the change-password screen. It holds the three password inputs and their labels, bound to
 * the layout, and builds the change-password request when the activity asks for it through
 * selectCarrier. The reply handler clears carrier and logs the outcome as 1 for success or 0 for
 * failure. On success it finishes the activity and then toasts the success text; a server error
 * toasts the reply's own message, and a network failure toasts a generic network error.
 */
package belmevo.app.ui.user.userchangepassword;

import android.databinding.ObservableField;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserPSecurity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;

public class ChangePasswordViewModel extends ToolbarViewModel {
    /**
     * Bound to the layout inputs and read only when the request is built, so the request sends the
     * values present at submit time.
     */
    public final ObservableField<String> oldPassword = new ObservableField<>("");
    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<String> oldPasswordLabel = new ObservableField<>("");
    public final ObservableField<String> newPasswordLabel = new ObservableField<>("");
    public final ObservableField<String> confirmPasswordLabel = new ObservableField<>("");
    public final ObservableField<String> submitLabel = new ObservableField<>("");
    /**
     * The screen that owns this model; it is the toast context, and it is finished on success.
     */
    private UserChangePasswordActivity activity;

    public ChangePasswordViewModel(UserChangePasswordActivity activity) {
        super();
        // The labels are filled once, from resource strings, during construction; nothing in this
        // class updates them later.
        title.set(UserPSecurity.title.getValue());
        oldPasswordLabel.set(GlobalDialogStrings.buttonConfirm.getValue());
        newPasswordLabel.set(GlobalWord.otherPasswordOld.getValue());
        confirmPasswordLabel.set(GlobalWord.otherPasswordNew.getValue());
        submitLabel.set(GlobalWord.otherPasswordNewConfirm.getValue());
        this.activity = activity;
    }

    @Override
    public JsonRequest findCarrier(int selectedCarrierId) {
        // selectedCarrierId is ignored: every call builds the same change-password request from
        // the current old, new and confirm values.
        return UserDependencies.getInstance().getNetworkClient()
                .changePassword
                        (oldPassword.get(), newPassword.get(), confirmPassword.get(),
                                new JsonRequest.ObjectResponseListener() {
                                    @Override
                                    public void onResponse(ResponseEnvelope<Object> response) {
                                        handleResponse((ResponseEnvelope) response);
                                    }

                                    public void handleResponse(ResponseEnvelope<Object> response) {
                                        carrier.set(null);
                                        // Code 0 is the only success; any other code, positive or
                                        // negative, takes the error branch.
                                        if (response.getCode() == 0) {
                                            UsageStats.logFeatureDuration("其它-我的账号", "修改密码", 1L);
                                            activity.finish();
                                            // The toast text is looked up by the string form of
                                            // the code, here "0", so the success message comes
                                            // from the same table that maps error codes.
                                            ToastUtil.showToast(activity, GlobalErrorCodeStrings.desc.lookupValue(String.valueOf(response.getCode())));
                                        } else {
                                            UsageStats.logFeatureDuration("其它-我的账号", "修改密码", 0L);
                                            ToastUtil.showToast(activity, UserTextUtils.getErrorMessage(response));
                                        }
                                    }
                                }
                                , new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // A transport failure is logged the same way as a rejected
                                        // request, with value 0.
                                        UsageStats.logFeatureDuration("其它-我的账号", "修改密码", 0L);
                                        carrier.set(null);
                                        ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                                    }
                                });
    }

}

/*
 * Builds and handles the sign-up register request for SignUpActivity, and holds the texts and
 * flags its layout binds to. findCarrier sends the trimmed email, the subtitle value, fromAuth and
 * needsVerification. The response callback routes by result code to CheckVerificationActivity
 * (request 10075), the activity's yes/no dialog, a toast, or finishing the activity. After each
 * response it reads the v5_showCap header to decide whether the verification image is shown, and
 * both callbacks reset carrier and subtitle.
 */
package belmevo.app.ui.user.usersignup;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalNavigationStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.resource2.UserPBindAccount;
import belmevo.app.resource2.UserPRegister;
import belmevo.app.resource2.V6AppUserStrings;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;

public class SignUpViewModel
        extends ToolbarViewModel {
    public final ObservableBoolean       fromAuth         = new ObservableBoolean();
    public final ObservableField<String> email            = new ObservableField<>();
    public final ObservableField<String> emailHint        = new ObservableField<>("");
    public final ObservableField<String> titleText       = new ObservableField<>();
    public final ObservableField<String> buttonText       = new ObservableField<>();
    public final ObservableField<String> hintText         = new ObservableField<>();
    public final ObservableField<CharSequence> policyText       = new ObservableField<>();

    /**
     * Stays false until the user accepts the yes/no dialog. SignUpActivity.onResult writes it, and
     * it is sent with every register request.
     */
    public boolean                 needsVerification  = false;

    /**
     * Used from the network callbacks to start the next screen, show toasts and dialogs, and
     * finish the flow.
     */
    private SignUpActivity activity;

    public SignUpViewModel(SignUpActivity activity, boolean fromAuth) {
        this.activity = activity;

        emailHint.set(GlobalWord.otherMailbox.getValue());
        this.fromAuth.set(fromAuth);
        // The toolbar title follows fromAuth: the bind-account title when reached from auth,
        // otherwise the registration title.
        title.set(fromAuth ? UserPBindAccount.title.getValue() : GlobalNavigationStrings.userRegister.getValue());
        titleText.set(V6AppUserStrings.signupUiContentForBuyer.getValue());
        buttonText.set(GlobalWord.otherNextStep.getValue());
        hintText.set(UserPBindAccount.tips.getValue());
        // The registration tips are parsed as HTML, cast to Spannable and passed through
        // replaceUrlSpans before binding. The activity installs LinkMovementMethod on subtitleText
        // so that link spans shown there respond to taps.
        policyText.set(UserTextUtils.replaceUrlSpans((Spannable) Html.fromHtml(UserPRegister.tips.getValue())));
    }

    @Override
    public JsonRequest findCarrier(int carrierType) {
        // Returns null without building a request when email is null or empty. carrierType is not
        // read, so every value yields the same request.
        if (TextUtils.isEmpty(email.get())) { return null; }

        return UserDependencies.getInstance().getNetworkClient()
                .register(email.get().trim(),
                   subtitle.get(),
                   fromAuth.get(),
                   needsVerification,
                               new JsonRequest.ResponseCallback() {
                                   @Override
                                   public void onResponse(Object r) {
                                       @SuppressWarnings("unchecked")
                                       ResponseEnvelope<Map> response = (ResponseEnvelope<Map>) r;
                                       handleResponse(response);
                                   }

                                   public void handleResponse(ResponseEnvelope<Map> response) {
                                       // Cleared before any branch runs, so carrier and subtitle
                                       // are reset even when the branch below finishes the
                                       // activity.
                                       carrier.set(null);
                                       subtitle.set("");

                                       if (response.getCode() == 0 ||
                                           response.getCode() == -10010104) {
                                           Intent intent;

                                           // Codes 0 and -10010104 both open the verification
                                           // screen, and the last argument is true only for
                                           // -10010104. SignUpActivity.onActivityResult matches
                                           // request code 10075 and finishes sign-up when that
                                           // screen returns RESULT_OK.
                                           intent = CheckVerificationActivity.createIntent(activity,
                                                                                           email.get(),
                                                                                           0,
                                                                                           fromAuth.get(),
                                                                                           response.getCode() == -10010104);
                                           activity.startActivityForResult(intent, 10075);
                                           activity
                                                   .overridePendingTransition(UserResources.anim.slide_in_right,
                                                                              UserResources.anim.slide_out_left);
                                       }
                                       else if (response.getCode() == -10010109 || response.getCode() == -10010110) {
                                           // The message text comes from UserErrorCode.desc, keyed
                                           // by the code. Only -10010110 fills its {0} placeholder
                                           // with the response data's Arg0, so Arg0 equal to abc
                                           // puts abc where {0} stood.
                                           String errorMessage = UserErrorCode.desc.lookupValue(String
                                                                                              .valueOf(response
                                                                                                               .getCode()));
                                           if (response.getCode() == -10010110) {
                                               errorMessage = errorMessage
                                                       .replace("{0}", (String) response.getData()
                                                       .get("Arg0"));
                                           }

                                           activity.showYesNoDialog(errorMessage);
                                       }
                                       else if (response.getCode() == -10010502) {
                                           ToastUtil.showToast(activity,
                                                               UserTextUtils.getErrorMessage(response));
                    // Unlike the plain error branch, -10010502 closes the sign-up screen after
                    // showing its message.
                    activity.finish();
                               }
                               else {
                                           ToastUtil.showToast(activity,
                                                               UserTextUtils.getErrorMessage(response));
                                       }

                                       // This check runs after every branch, including the one
                                       // that finishes the activity. A true v5_showCap header is
                                       // removed as it is read, so it turns the verification view
                                       // on once; a later response without it sets the view back
                                       // to false.
                                       RequestHeaders requester = UserDependencies.getInstance()
                                               .getCacheManager();
                                       if (TextUtils.equals(requester.getHeader("v5_showCap"),
                                                            "true")) {
                                           requester.removeHeader("v5_showCap");
                                           showVerification.set(true);
                                       }
                                       else {
                                           showVerification.set(false);
                                       }

                                       // ObservableBoolean.set notifies only when the value
                                       // changes. This forces the callback, so a fresh code image
                                       // is fetched even when showVerification was already true.
                                       showVerification.notifyChange();
                                   }
                               },
                               new Response.ErrorListener() {
                                   @Override
                                   public void onErrorResponse(VolleyError error) {
                                       // A transport failure has no result code, so only subtitle
                                       // and carrier are reset and a generic network error toast
                                       // is shown. showVerification is left unchanged.
                                       subtitle.set("");
                                       carrier.set(null);
                                       ToastUtil.showToast(activity, CommonStrings.networkError.getValue());
                                   }
                               }
                );
    }
}

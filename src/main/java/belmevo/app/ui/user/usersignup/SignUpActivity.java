/*
 * Runs the first sign-up step. The user enters an email, and the button checks it locally before
 * calling the view model's selectCarrier(0). The register response can then open
 * CheckVerificationActivity, ask a yes/no question, or show or hide the verification image. The
 * activity and SignUpViewModel hold references to each other: the view model calls
 * showYesNoDialog, finish and startActivityForResult, while onResult writes needsVerification
 * before resubmitting. The email text and the verification-view flag survive recreation through
 * onSaveInstanceState and are restored in onCreate.
 */
package belmevo.app.ui.user.usersignup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.binding.SignUpFirstBinding;
import belmevo.app.ui.user.di.UserDependencies;

public class SignUpActivity
        extends BaseUserActivity
        implements YesNoDialogFragment.ResultListener {
    private SignUpViewModel         viewModel;
    private SignUpFirstBinding      binding;

    /**
     * onCreate reads the fromAuth extra with a default of false, so an Intent built without this
     * factory opens the plain registration variant.
     */
    public static Intent createIntent(Context context, boolean fromAuth) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("fromAuth", fromAuth);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean fromAuth = getIntent().getBooleanExtra("fromAuth", false);

        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_sign_up_first);
        viewModel = new SignUpViewModel(this, fromAuth);

        // Registered before the saved state is restored below. Restoring showVerification as true
        // is a change from the default false, so it fires this callback and fetches a fresh code
        // image.
        viewModel.showVerification.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender,
                                          int propertyId) {
                if (((ObservableBoolean) sender).get()) {
                    binding.verificationView.getCodeImage();
                }
            }
        });

        // Set before the restore below, so any image fetched because of the restored flag already
        // uses code type 2.
        binding.verificationView.setCodeType(2);

        if (savedInstanceState != null) {
            viewModel.email.set(savedInstanceState.getString("editTextString"));
            viewModel.showVerification.set(savedInstanceState.getBoolean("showVerificationView"));
        }

        binding.setViewModel(viewModel);

        binding.nextButton
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Checks run on the trimmed text in order. More than 50 characters shows
                        // the -10010106 message even when the format is valid, and a format
                        // failure shows -10010101. For example, a 51-character address never
                        // reaches selectCarrier.
                        String email = viewModel.email.get().trim();
                        if (email.length() > 50) {
                            binding.editText.setVerticalSpacerErrorColor();
                            ToastUtil
                                    .showToast(
                                            SignUpActivity.this,
                                            UserErrorCode.desc.lookupValue(String
                                                    .valueOf(-10010106)));
                        }
                        else if (UserTextUtils.isValidEmail(email)) {
                            viewModel.selectCarrier(0);
                        }
                        else {
                            binding.editText.setVerticalSpacerErrorColor();
                            ToastUtil
                                    .showToast(
                                            SignUpActivity.this,
                                            UserErrorCode.desc.lookupValue(String
                                                    .valueOf(-10010101)));
                        }
                    }
                });

        binding.subtitleText
                .setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("editTextString", viewModel.email.get());
        outState.putBoolean("showVerificationView", viewModel.showVerification.get());
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Every close plays the reverse slide. That includes the close the view model triggers for
     * response -10010502 and the one after verification returns RESULT_OK.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(android.R.anim.slide_in_left,
                                  android.R.anim.slide_out_right);
    }

    /**
     * A positive answer sets needsVerification to true and resubmits at once. A negative answer
     * only stores false, so the next submission also sends false.
     */
    @Override
    public void onResult(boolean isPositive, Bundle dialogArguments) {
        viewModel.needsVerification = isPositive;

        if (isPositive) {
            viewModel.selectCarrier(0);
        }
    }

    /**
     * Called by the view model for the -10010109 and -10010110 responses; the user's answer comes
     * back through onResult.
     */
    public void showYesNoDialog(String message) {
        Bundle bundle = new Bundle();

        bundle.putString("title", GlobalDialogStrings.titleInfo.getValue());
        bundle.putString("message", message);
        bundle.putString("positive_button", GlobalWord.otherNextStep.getValue());

        UserDependencies.getInstance().getClock().show(this, YesNoDialogFragment.class, bundle, "yesno");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10075: request code used when starting CheckVerificationActivity
        if (requestCode == 10075 && resultCode == RESULT_OK) {
            finish();
        }
    }
}

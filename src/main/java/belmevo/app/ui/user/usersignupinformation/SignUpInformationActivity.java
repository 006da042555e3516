/*
 * Second sign-up step. It receives the email and code through its Intent and checks the password
 * and its confirmation locally. Only after both checks pass does it call selectCarrier(0) on
 * SignUpInformationViewModel, which submits them. finish is overridden so leaving this screen
 * plays the reverse slide animation.
 */
package belmevo.app.ui.user.usersignupinformation;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivitySignUpInformationBinding;

public class SignUpInformationActivity extends BaseUserActivity {
    private SignUpInformationViewModel viewModel;

    private ActivitySignUpInformationBinding binding;

    /**
     * onCreate reads both extras back and hands them to the view model, which forwards them with
     * the profile request.
     */
    public static Intent createIntent(Context context, String email, String code) {
        Intent intent = new Intent(context, SignUpInformationActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("code", code);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil
                .setContentView(this, UserResources.layout.activity_sign_up_information);

        String email = getIntent().getStringExtra("email");
        String code = getIntent().getStringExtra("code");

        viewModel = new SignUpInformationViewModel(this, email, code);
        binding.setViewModel(viewModel);
        binding.submitButton
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Length is checked before equality, in the inclusive range 6 to 16. A 5-
                        // or 17-character password shows -10010406 even if the confirmation
                        // matches, while 6 and 16 characters pass. These bounds match the 6 and 16
                        // written into the view model's password hint.
                        String password = viewModel.password.get();
                        if (password.length() < 6 || password.length() > 16) {
                            binding.passwordEdit.setVerticalSpacerErrorColor();
                            ToastUtil
                                    .showToast(
                                            SignUpInformationActivity.this,
                                            UserErrorCode.desc.lookupValue(String
                                                    .valueOf(-10010406)));
                        }
                        else if (!TextUtils.equals(viewModel.password.get(), viewModel.confirmPassword.get())) {
                            binding.nameEdit.setVerticalSpacerErrorColor();
                            ToastUtil
                                    .showToast(
                                            SignUpInformationActivity.this,
                                            UserErrorCode.desc.lookupValue(String
                                                    .valueOf(-10010407)));
                        }
                        else {
                            // Reached only with a 6 to 16 character password that equals its
                            // confirmation.
                            viewModel.selectCarrier(0);
                        }
                    }
                });
    }

    @Override
    public ToolbarViewModel getViewModel() { return viewModel; }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(android.R.anim.slide_in_left,
                                  android.R.anim.slide_out_right);
    }
}

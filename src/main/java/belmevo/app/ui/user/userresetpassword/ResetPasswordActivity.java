/*
 * Shows the reset-password screen for the email and code passed in the intent. It checks the new
 * password's length and that it matches the confirmation before handing off to
 * ResetPasswordViewModel. That view model sends the request, and on success it sets RESULT_OK and
 * finishes this activity.
 */
package belmevo.app.ui.user.userresetpassword;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityResetPasswordBinding;

/**
 * 重置密码的页面
 */
public class ResetPasswordActivity extends BaseUserActivity {

    private ResetPasswordViewModel viewModel;
    private ActivityResetPasswordBinding binding;

    /**
     * create intent with params
     *
     * @param context context
     * @param email   账号
     * @param code    验证码
     * @return intent
     */
    public static Intent createIntent(Context context, String email, String code) {
        // The "email" and "code" keys must match those read in onCreate.
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra("email");
        String code = getIntent().getStringExtra("code");
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_reset_password);
        viewModel = new ResetPasswordViewModel(this, email, code);
        binding.setViewModel(viewModel);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = viewModel.password.get();
                // The bounds are inclusive: 5 characters are rejected and 6 or 16 are accepted.
                // The same 6 and 16 fill the rule text in the view model.
                if (password.length() < 6 || password.length() > 16) {
                    binding.confirmPasswordEdit.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(ResetPasswordActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010406)));
                } else if (!TextUtils.equals(viewModel.password.get(), viewModel.confirmPassword.get())) {
                    binding.newPasswordEdit.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(ResetPasswordActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010407)));
                } else {
                    viewModel.selectCarrier(0);
                }
            }
        });
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void finish() {
        super.finish();
        // Reverses the opening slide when the screen closes.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

/*
 * Hosts the change-password form. It binds ChangePasswordViewModel to the layout and checks the
 * new password locally before asking the model to send the request. The new password must be 6 to
 * 16 characters long and must equal the confirmation; if either check fails, an input is marked
 * and a fixed error text is toasted, and nothing is sent.
 */
package belmevo.app.ui.user.userchangepassword;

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
import belmevo.app.ui.user.binding.ChangePasswordBinding;

public class UserChangePasswordActivity extends BaseUserActivity {
    private ChangePasswordViewModel viewModel;
    private ChangePasswordBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_user_change_password);
        viewModel = new ChangePasswordViewModel(this);
        binding.setViewModel(viewModel);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds on length in chars are inclusive: "abcde" (5) is rejected, while
                // "abcdef" (6) and a 16-character value pass. The length check runs first, so a
                // short password that matches its confirmation still gets the length error.
                if (viewModel.newPassword.get().length() >= 6 && viewModel.newPassword.get().length() <= 16) {
                    // TextUtils.equals treats two nulls as equal, and treats a null and a string
                    // as different.
                    if (!TextUtils.equals(viewModel.newPassword.get(), viewModel.confirmPassword.get())) {
                        binding.firstInput.setVerticalSpacerErrorColor();
                        ToastUtil.showToast(UserChangePasswordActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010407)));
                    } else {
                        // The model ignores the id, because it builds only one request.
                        viewModel.selectCarrier(0);
                    }
                } else {
                    binding.secondInput.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(UserChangePasswordActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010406)));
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
        // Runs for every finish, including the one the model triggers after a successful change,
        // so leaving this screen always uses the slide transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

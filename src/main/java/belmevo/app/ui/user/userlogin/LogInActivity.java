/*
 * Shows the email login screen, binds it to a LogInViewModel, checks the typed email locally and
 * then asks the view model to send the login. The title text opens the forgot-password screen. The
 * email and whether the verification view is shown survive recreation through the saved-state
 * bundle. Whenever the view model reports showVerification as true, the activity clicks the
 * verification view itself.
 */
package belmevo.app.ui.user.userlogin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.UserTextUtils;
import belmevo.app.ui.user.binding.ActivityLoginBinding;
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordActivity;

/**
 * 邮箱登录的页面
 */
public class LogInActivity extends BaseUserActivity {

    private LogInViewModel viewModel;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_login);
        viewModel = new LogInViewModel(this);
        // The callback is registered before saved state is restored below, so a restored true also
        // triggers the click on the verification view.
        viewModel.showVerification.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i) {
                if (((ObservableBoolean) observable).get()) {
                    binding.verificationView.callOnClick();
                }
            }
        });
        if (savedInstanceState != null) {
            viewModel.email.set(savedInstanceState.getString("email"));
            viewModel.showVerification.set(savedInstanceState.getBoolean("showVerificationView"));
        }
        binding.verificationView.setCodeType(1);
        binding.setViewModel(viewModel);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is checked for length before format. A 51-character address
                // therefore gets the length message even if it is otherwise a valid email.
                String email = binding.firstEditText.getEditTextString().trim();
                if (email.length() > 50) {//若邮箱超过50字符，则提示邮箱格式不正确
                    binding.firstEditText.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(LogInActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010106)));
                } else if (!UserTextUtils.isValidEmail(email)) {
                    binding.firstEditText.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(LogInActivity.this, UserErrorCode.desc.lookupValue(String.valueOf(-10010101)));
                } else {
                    // Only an email that passes both checks reaches the view model.
                    // LogInViewModel.findCarrier ignores this id.
                    viewModel.selectCarrier(0);
                }
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LogInActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(UserResources.anim.slide_in_right, UserResources.anim.slide_out_left);
            }
        });
        binding.executePendingBindings();
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or the email and verification
        // state are lost on recreation.
        outState.putString("email", viewModel.email.get());
        outState.putBoolean("showVerificationView", viewModel.showVerification.get());
    }

    @Override
    protected void onResume() {
        super.onResume();
    	binding.firstEditText.requestFocus();
    	binding.firstEditText.post(new Runnable() {
			
			@Override
			public void run() {
				
				binding.firstEditText.getEditText().setSelection(binding.firstEditText.getEditText().length());
			}
		});
    }

    @Override
    public void finish() {
        super.finish();
        // Slides back the opposite way from the transition used when opening the next screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

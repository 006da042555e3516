/*
 * Shows the email verification step for both sign-up (state 0) and password reset (any other
 * state). The intent extras built by createIntent feed CheckVerificationViewModel. The resend view
 * picks the sign-up or reset code request by state and restarts a 60 second countdown; the main
 * button either logs in (if already registered) or checks the entered code. A valid code opens the
 * sign-up or reset screen for a result, which this activity passes on to its caller before
 * finishing, and the model raises a yes/no dialog through showVerificationDialog.
 */
package belmevo.app.ui.user.usercheckverification;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;

import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.base.dialog.choose.YesNoDialogFragment;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.binding.ActivityCheckVerificationBinding;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

public class CheckVerificationActivity extends BaseUserActivity implements YesNoDialogFragment.ResultListener {
    private CheckVerificationViewModel viewModel;
    /**
     * 0 means sign-up; the value is read from the intent, and 0 is used when the extra is absent.
     */
    private int state;
    private boolean isRegistered;
    private ActivityCheckVerificationBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, UserResources.layout.activity_check_verification);
        String email = getIntent().getStringExtra("email");
        state = getIntent().getIntExtra("state", 0);
        boolean fromAuth = getIntent().getBooleanExtra("fromAuth", false);
        isRegistered = getIntent().getBooleanExtra("isRegistered", false);
        viewModel = new CheckVerificationViewModel(this, email, state, fromAuth, isRegistered);
        // Restores the typed code after recreation; it is set before binding so the layout shows
        // it at once.
        if (savedInstanceState != null) {
            viewModel.verificationCode.set(savedInstanceState.getString("editTextString"));
        }
        binding.setViewModel(viewModel);

        final YQCountDownTimeTextView countdownView = binding.inputEdit.getYQCountDownTimeTextView();

        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (state == 0) {
                    viewModel.selectCarrier(CheckVerificationViewModel.CARRIER_SIGNUP);
                } else {
                    viewModel.selectCarrier(CheckVerificationViewModel.CARRIER_CAPTCHA_RESET);
                }
                // 1000 * 60 ms is 60 s; each click restarts the countdown from the full minute.
                countdownView.startCountdown(1000 * 60);
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRegistered) {
                    viewModel.selectCarrier(CheckVerificationViewModel.CARRIER_LOGIN);
                } else {
                    viewModel.selectCarrier(CheckVerificationViewModel.CARRIER_CHECKCODE);

                }
            }
        });
        // The first countdown starts as soon as the screen opens, before any resend click.
        countdownView.startCountdown(1000 * 60);

        // Makes links in the tip text respond to taps.
        binding.tipText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10087 and 10085 are the request codes the view model uses when it opens the sign-up and
        // reset screens; their result code is handed on to this activity's caller.
        if (requestCode == 10087 || requestCode == 10085) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public ToolbarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("editTextString", viewModel.verificationCode.get());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onResult(boolean isConfirmed, Bundle data) {
        // Stored before any request so that later register calls also send the user's answer; a
        // cancel only records false.
        viewModel.confirmed = isConfirmed;
        if (isConfirmed) {
            viewModel.selectCarrier(CheckVerificationViewModel.CARRIER_LOGIN);
        }
    }


    public void showVerificationDialog(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("title", GlobalDialogStrings.titleInfo.getValue());
        bundle.putString("message", message);
        bundle.putString("positive_button", GlobalWord.otherNextStep.getValue());
        // The dialog is shown under the tag "yesno", and this activity implements its
        // ResultListener to receive the answer.
        UserDependencies.getInstance().getClock().show(this, YesNoDialogFragment.class, bundle, "yesno");
    }

    public static Intent createIntent(Context context, String email, int state, boolean fromAuth, boolean isRegistered) {
        Intent intent = new Intent(context, CheckVerificationActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("state", state);
        intent.putExtra("fromAuth", fromAuth);
        intent.putExtra("isRegistered", isRegistered);
        return intent;
    }

}

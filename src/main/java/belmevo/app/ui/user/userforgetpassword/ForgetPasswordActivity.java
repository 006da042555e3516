/*
 * Screen where a user enters an email to ask for a password reset. onCreate binds the layout to a
 * ForgetPasswordViewModel, restores the typed account and the captcha visibility from the saved
 * bundle, and wires the button to check the trimmed email locally before calling selectCarrier(0)
 * on the view model. The view model reports whether a captcha is needed through showVerification,
 * and this activity turns each report of true into a new code image. A successful verification
 * returns here under request code 10077 and closes the screen. onSaveInstanceState writes the same
 * two keys that onCreate reads back.
 */
package belmevo.app.ui.user.userforgetpassword;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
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
import belmevo.app.ui.user.binding.ActivityForgetPasswordBinding;

public class ForgetPasswordActivity extends BaseUserActivity
{
    private ForgetPasswordViewModel viewModel;

    private ActivityForgetPasswordBinding dataBinding;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, UserResources.layout.activity_forget_password);
        // The view model prefills account with the last used email in its constructor, so the
        // restore below has to come after it for the saved text to win.
        viewModel = new ForgetPasswordViewModel(this);
        // Null on a fresh start; after recreation the bundle holds the keys written in
        // onSaveInstanceState.
        if (savedInstanceState != null)
        {
            viewModel.account.set(savedInstanceState.getString("editTextString"));
            // The restore happens before the callback below is added, so a restored true does not
            // fetch an image by itself.
            viewModel.showVerification.set(savedInstanceState.getBoolean("showVerificationView"));
        }
        // Fetches a new code image whenever showVerification reports true. The view model calls
        // notifyChange after every response, so a repeated true refetches too.
        viewModel.showVerification.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback()
        {
            @Override public void onPropertyChanged(Observable observable, int i)
            {
                if (((ObservableBoolean) observable).get())
                {
                    dataBinding.verificationView.getCodeImage();
                }
            }
        });
        dataBinding.verificationView.setCodeType(4);
        dataBinding.setViewModel(viewModel);
        dataBinding.button.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // The length check runs first, so a 60-character string gets the length error even
                // if it is also malformed. Only text of 50 characters or fewer reaches
                // isValidEmail, and empty text passes the length check and falls through to it.
                String mail = dataBinding.inputEdit.getEditTextString().trim();
                if (mail.length() > 50)
                {
                    // The input is marked with its error color before the toast. The message is
                    // the UserErrorCode description looked up by the code's decimal string.
                    dataBinding.inputEdit.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(ForgetPasswordActivity.this, UserErrorCode.desc
                            .lookupValue(String.valueOf(-10010106)));
                }
                else if (!UserTextUtils.isValidEmail(mail))
                {
                    dataBinding.inputEdit.setVerticalSpacerErrorColor();
                    ToastUtil.showToast(ForgetPasswordActivity.this, UserErrorCode.desc
                            .lookupValue(String.valueOf(-10010101)));
                }
                else
                {
                    // Only text that passed both checks gets here. The view model reads its own
                    // account field, trimmed, and not this local string.
                    viewModel.selectCarrier(0);
                }
            }
        });
        // Flushes the binding before onCreate returns, so the restored account and the hints are
        // already in the views.
        dataBinding.executePendingBindings();
    }

    @Override public ToolbarViewModel getViewModel()
    {
        return viewModel;
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("editTextString", viewModel.account.get());
        outState.putBoolean("showVerificationView", viewModel.showVerification.get());
    }

    @Override protected void onResume()
    {
        super.onResume();
        dataBinding.inputEdit.requestFocus();
        // post queues the cursor move after the focus request is handled, placing the cursor at
        // the end of any prefilled or restored email so typing appends to it.
        dataBinding.inputEdit.post(new Runnable()
        {
            @Override public void run()
            {
                dataBinding.inputEdit.getEditText()
                        .setSelection(dataBinding.inputEdit.getEditText().length());
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Verification started from this screen completed successfully
        if (requestCode == 10077 && resultCode == RESULT_OK)
        {
            // The view model starts CheckVerificationActivity with request code 10077, so a
            // RESULT_OK under that code removes this screen as well.
            finish();
        }
    }

    @Override public void finish()
    {
        super.finish();
        // Every finish, including the one after a successful verification, plays the left-to-right
        // slide, the reverse of the slide the view model uses when it opens the next screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}

package belmevo.app.ui.base.dialog.captcha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A see-through screen that asks for the captcha the backend wants before it answers for the
 * numbers in "CaptchaTrackNoList"; the dialog finishes it.
 */
public class CaptchaDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CaptchaDialogFragment dialog = new CaptchaDialogFragment();
            dialog.setArguments(getIntent().getExtras());
            dialog.show(getSupportFragmentManager(), CaptchaDialogFragment.TAG);
        }
    }
}

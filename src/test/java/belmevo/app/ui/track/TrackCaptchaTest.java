package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalErrorOtherStrings;
import belmevo.app.ui.base.dialog.text.TrackRetActivity;
import belmevo.app.ui.base.dialog.captcha.CaptchaDialogActivity;
import belmevo.app.ui.base.dialog.captcha.CaptchaDialogFragment;

/**
 * A query answered "captcha needed" (-8) opens the captcha dialog; a wrong code says so,
 * the right one clears it and the query goes through; any other failed status opens the error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackCaptchaTest extends TrackScreensTestBase {

    @Test
    public void captchaAnswerLetsTheQueryThrough() throws Exception {
        type("CP000111222CN\n");
        // The input page closed; the query's -8 reaches the error handler while an activity shows.
        final Activity shown = Robolectric.buildActivity(belmevo.app.ui.track.trackmain.common.TrackMainActivity.class).setup().get();
        Intent captcha = started(CaptchaDialogActivity.class);
        assertTrue(captcha.getStringArrayListExtra("CaptchaTrackNoList").contains("CP000111222CN"));

        CaptchaDialogActivity activity = Robolectric.buildActivity(CaptchaDialogActivity.class, captcha).setup().get();
        idle(100);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CaptchaDialogFragment.TAG);
        final AlertDialog dialog = (AlertDialog) fragment.getDialog();
        final TextInputLayout field = find(dialog.getWindow().getDecorView(), TextInputLayout.class);
        assertTrue(idleUntil(() -> backend.lastFirewallCode() != null));
        // Let the image reach the dialog: a code is checked only while no request runs.
        idle(1000);

        field.getEditText().setText("WRONG");
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(() -> field.getError() != null));
        assertEquals(CommonStrings.wrongCaptcha.getValue(), field.getError().toString());

        // A wrong code fetches a new image.
        idle(1000);
        final String code = backend.lastFirewallCode();
        field.getEditText().setText(code);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(idleUntil(activity::isFinishing));
        assertTrue(idleUntil(() -> record("CP000111222CN").getTrackRet() != null && record("CP000111222CN").getTrackRet() == 1));
        assertNotNull(record("CP000111222CN").getTrackResult());

        // Any other failed status opens the error dialog with that status's text: here, no network.
        backend.stop();
        type("RR123456789CN\n");
        Intent error = started(TrackRetActivity.class);
        assertEquals(GlobalErrorOtherStrings.errorMsgNetworkOther.getValue(), error.getStringExtra("message"));
    }

    /** Waits for the app to start the activity, and returns its intent. */
    private static Intent started(Class<? extends Activity> type) throws Exception {
        final Intent[] found = new Intent[1];
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && found[0] == null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return found[0] != null;
        }));
        return found[0];
    }
}

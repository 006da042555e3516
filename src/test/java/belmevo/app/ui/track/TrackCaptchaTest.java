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

import belmevo.app.resource2.CommonStrings;
import belmevo.app.ui.base.dialog.captcha.CaptchaDialogActivity;
import belmevo.app.ui.base.dialog.captcha.CaptchaDialogFragment;
import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;

/**
 * Job 10: a query answered "captcha needed" (-8) opens the captcha dialog; a wrong code says so,
 * the right one clears it and the query goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackCaptchaTest extends TrackScreensTestBase {

    @Test
    public void captchaAnswerLetsTheQueryThrough() throws Exception {
        final TrackInputActivity input = type("CP000111222CN\n");
        // The input page closed; the query's -8 reaches the error handler while an activity shows.
        final Activity shown = Robolectric.buildActivity(belmevo.app.ui.track.trackmain.common.TrackMainActivity.class).setup().get();
        final Intent[] captcha = new Intent[1];
        assertTrue(idleUntil(() -> {
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null && captcha[0] == null) {
                if (next.getComponent() != null && CaptchaDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                    captcha[0] = next;
                }
                next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return captcha[0] != null;
        }));
        assertTrue(captcha[0].getStringArrayListExtra("CaptchaTrackNoList").contains("CP000111222CN"));

        CaptchaDialogActivity activity = Robolectric.buildActivity(CaptchaDialogActivity.class, captcha[0]).setup().get();
        idle(100);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CaptchaDialogFragment.TAG);
        final AlertDialog dialog = (AlertDialog) fragment.getDialog();
        final TextInputLayout field = find(dialog.getWindow().getDecorView(), TextInputLayout.class);
        assertTrue(idleUntil(() -> backend.lastFirewallCode() != null));
        // Let the image reach the dialog: a code is checked only while no request runs.
        idle(1000);

        field.getEditText().setText("WRONG");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> field.getError() != null));
        assertEquals(CommonStrings.wrongCaptcha.getValue(), field.getError().toString());

        // A wrong code fetches a new image.
        idle(1000);
        final String code = backend.lastFirewallCode();
        field.getEditText().setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(activity::isFinishing));
        boolean ok = idleUntil(() -> record("CP000111222CN").getTrackRet() != null && record("CP000111222CN").getTrackRet() == 1);
        assertTrue("DBG ret=" + record("CP000111222CN").getTrackRet() + " q=" + backend.received("/v5r/restapi/handler.ashx").size() + " next=" + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity(), ok);
        assertNotNull(record("CP000111222CN").getTrackResult());
    }
}

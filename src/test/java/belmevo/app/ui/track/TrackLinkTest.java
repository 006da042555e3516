/*
 * Checks how the main screen handles view intents that carry a number in the nums query parameter.
 * A number already stored opens the result page with that number as the trackNo extra. An unknown
 * number starts the copy-number page, whose confirm button stores the number and gets it queried.
 * The last part resolves a message link through the package manager to confirm that it targets the
 * main screen in single-task mode. It then delivers the link with newIntent to an already created
 * instance, because Robolectric does not apply launch modes itself.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

/**
 * A link of the tracking site opens the result of a number already tracked, and offers
 * to add a number that is not; so does a link in a message, in the running app.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackLinkTest extends TrackScreensTestBase {

    /**
     * Builds a view intent for the URL, as a browser or a message link would send it.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void linkOpensTheResultOrOffersToAddTheNumber() throws Exception {
        // Stores the number without querying it, which is enough for the link to open the result
        // page.
        track("RR123456789CN");
        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class,
                link("https://www.parcel-tracker.example/?nums=RR123456789CN")).create().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("RR123456789CN", opened.getStringExtra("trackNo"));

        // A second URL shape, with a path segment, carrying a number that is not stored.
        TrackMainActivity other = Robolectric.buildActivity(TrackMainActivity.class,
                link("https://www.parcel-tracker.example/en/?nums=LX987654321DE")).create().get();
        Intent offer = shadowOf(other).getNextStartedActivity();
        assertEquals(CopyTrackNoActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("LX987654321DE", offer.getStringExtra("trackNo"));

        // Robolectric only records started activities, so the offered page is built by hand from
        // the recorded intent; its dialog is found by the copyNo tag after the looper runs.
        CopyTrackNoActivity copy = Robolectric.buildActivity(CopyTrackNoActivity.class, offer).setup().get();
        idle(50);
        DialogFragment ask = (DialogFragment) copy.getSupportFragmentManager().findFragmentByTag("copyNo");
        tap(((AlertDialog) ask.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle(50);
        assertNotNull(record("LX987654321DE"));
        assertTrue(idleUntil(() -> record("LX987654321DE").getTrackRet() != null));

        // A link in a message (MessageWebViewHolder) goes to the home screen, which is singleTask:
        // the system hands it to the running one (Robolectric applies no launch modes).
        Intent message = link("parcelapp://detail?nums=RR123456789CN").putExtra("from", "message");
        // Resolving through the package manager reads the manifest, which is where the launch mode
        // checked next is declared.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(message, 0).activityInfo;
        assertEquals(TrackMainActivity.class.getName(), target.name);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        ActivityController<TrackMainActivity> running = Robolectric.buildActivity(TrackMainActivity.class).create();
        // Empties the queue of recorded starts, so the check after newIntent sees only what the
        // link started.
        while (shadowOf(running.get()).getNextStartedActivity() != null) {
            // started before the link
        }
        // Delivers the link to the running instance, as the system would for a single-task
        // activity.
        running.newIntent(message);
        Intent result = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("RR123456789CN", result.getStringExtra("trackNo"));
    }
}

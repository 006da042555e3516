/*
 * Drives the rate-us flow on the main screen. A stored record is first set to state 10 so the
 * banner starts hidden. A new query then moves it to 40, and a pause and resume bring the banner
 * up. The rate helper fetches the "rate_us" dialog fragment and sets its stars: five stars must
 * start a store intent for this package, while two stars must start none and the dialog's button
 * then starts a SENDTO mail intent. The assertions read the activity's queue of started intents in
 * order.
 */
package belmevo.app.ui.base.dialog.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.R;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Rate-us: a watched number whose query result reaches state 40 brings the main screen's banner;
 * in the dialog a high rating opens the store page, a low one sent while logged out the feedback mail.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest extends TrackScreensTestBase {

    @Test
    public void deliveredResultBringsTheBannerAndRatingsOpenStoreOrMail() throws Exception {
        // The number was last seen in transit.
        track("LX987654321DE");
        // The state is written straight through the DAL so the main screen opens with a record not
        // at 40, which keeps the banner GONE at the first check.
        TrackRecord record = record("LX987654321DE");
        record.setPackageState(10);
        belmevo.app.application.YQApplication.getComponent().getTrackRecordDal().updateRecord(record);
        // setup() runs create, start and resume, so the banner's visibility is already decided
        // when it is read below.
        ActivityController<TrackMainActivity> controller = Robolectric.buildActivity(TrackMainActivity.class).setup();
        TrackMainActivity main = controller.get();
        View banner = main.findViewById(R.id.ll_rate_us_content);
        assertEquals(View.GONE, banner.getVisibility());

        addAndQuery("LX987654321DE");
        assertEquals(40, (int) record("LX987654321DE").getPackageState());
        // The banner is checked only after a pause and resume; the test relies on resume to bring
        // it up from the new state.
        controller.pause().resume();
        assertEquals(View.VISIBLE, banner.getVisibility());

        tap(banner);
        // Idling lets the dialog fragment be committed before rate looks it up by tag; otherwise
        // findFragmentByTag may return null.
        idle(100);
        rate(main, 5);
        // getNextStartedActivity pops the oldest queued intent, so the store intent must be the
        // first one started after the tap.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        idle(100);
        main.showRateUs();
        idle(100);
        View dialog = rate(main, 2);
        // Drains every intent started so far and checks that none is a store link. String.valueOf
        // turns a null data string into "null", so intents with no data pass instead of throwing.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(!String.valueOf(started.getDataString()).startsWith("market:"));
        }
        // Because the loop above emptied the queue, the mail intent must be the next one started
        // after this button tap.
        tap(find(dialog, AppCompatButton.class));
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@support.example", mail.getDataString());
    }

    /**
     * Fails the test if no fragment is attached under "rate_us", sets the stars on its rating bar,
     * and returns the dialog's root view so callers can look up its buttons. No further tap
     * follows the rating, so setting it is enough to make the dialog react.
     */
    private static View rate(TrackMainActivity main, int stars) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_us");
        assertNotNull(dialog);
        View view = dialog.getView();
        find(view, RatingBar.class).setRating(stars);
        return view;
    }
}

package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.base.dialog.copyNo.CopyTrackNoActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

/**
 * Job 11: a link of the tracking site opens the result of a number already tracked, and offers
 * to add a number that is not.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackLinkTest extends TrackScreensTestBase {

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void linkOpensTheResultOrOffersToAddTheNumber() throws Exception {
        track("RR123456789CN");
        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class,
                link("https://www.parcel-tracker.example/?nums=RR123456789CN")).create().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("RR123456789CN", opened.getStringExtra("trackNo"));

        TrackMainActivity other = Robolectric.buildActivity(TrackMainActivity.class,
                link("https://www.parcel-tracker.example/en/?nums=LX987654321DE")).create().get();
        Intent offer = shadowOf(other).getNextStartedActivity();
        assertEquals(CopyTrackNoActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("LX987654321DE", offer.getStringExtra("trackNo"));

        CopyTrackNoActivity copy = Robolectric.buildActivity(CopyTrackNoActivity.class, offer).setup().get();
        idle(50);
        DialogFragment ask = (DialogFragment) copy.getSupportFragmentManager().findFragmentByTag("copyNo");
        tap(((AlertDialog) ask.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        idle(50);
        assertNotNull(record("LX987654321DE"));
        assertTrue(idleUntil(() -> record("LX987654321DE").getTrackRet() != null));
    }
}

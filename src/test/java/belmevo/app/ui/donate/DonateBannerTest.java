package belmevo.app.ui.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Past 8 launches with the stand-in's switch on, the main
 * screen shows the donate banner; tapping it hides it for good and opens the donate page.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateBannerTest extends TrackScreensTestBase {

    @Test
    public void bannerShowsPastEightLaunchesAndOpensTheDonatePage() throws Exception {
        backend.setDonateEnabled(true);
        YQApplication.getComponent().getPreferences().setLaunchCount(9);
        // Past the guide pages, as on an install that has been opened before.
        belmevo.app.ui.track.di.TrackDependencies.getInstance().getTrackListStore().setGuidePageShowVersion(3284);
        final TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        final View banner = main.findViewById(ResIds.id.fl_donate_letter_content);
        assertTrue(idleUntil(() -> banner.getVisibility() == View.VISIBLE));

        tap(main.findViewById(ResIds.id.iv_donate_letter));
        assertEquals(View.GONE, banner.getVisibility());
        Intent donate = shadowOf(main).getNextStartedActivity();
        assertEquals("belmevo://donate", donate.getDataString());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(donate, 0);
        assertEquals(DonateActivity.class.getName(), target.activityInfo.name);
        DonateActivity page = Robolectric.buildActivity(DonateActivity.class, donate).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(belmevo.app.R.id.flContent) != null);

        // Dismissed: the next main screen keeps the banner hidden.
        TrackMainActivity again = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        idle(500);
        assertEquals(View.GONE, again.findViewById(ResIds.id.fl_donate_letter_content).getVisibility());
    }
}

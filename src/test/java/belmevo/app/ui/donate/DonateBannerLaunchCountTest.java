package belmevo.app.ui.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.ResIds;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * The donate banner's launch rule: at 8 launches (its own class, as the checker is made once per
 * process) the banner stays hidden although both switches are on.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateBannerLaunchCountTest extends TrackScreensTestBase {

    @Test
    public void atEightLaunchesTheBannerStaysHidden() throws Exception {
        YQApplication.getComponent().getPreferences().setLaunchCount(8);
        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        idle(1500);
        assertTrue(TrackDependencies.getInstance().getTrackListStore().isDonateEnabled());
        assertEquals(View.GONE, main.findViewById(ResIds.id.fl_donate_letter_content).getVisibility());
    }
}

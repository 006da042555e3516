package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.splash.SplashActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Job 1: the launcher's activity opens the main list, which shows the tracked numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest extends TrackScreensTestBase {

    @Test
    public void launcherOpensTheMainListWithTheTrackedNumbers() throws Exception {
        YQApplication.getComponent().getTrackRecordDal().addNumbers(Collections.singletonList("RR123456789CN"));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TrackMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        final TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(ResIds.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        final RecyclerView active = pager.getChildAt(0).findViewById(belmevo.app.R.id.recycler_view);
        assertTrue(idleUntil(() -> joined(active).contains("RR123456789CN")));
    }
}

package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.R;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

/**
 * On a fresh install the main screen shows the guide pages once; they page with
 * the indicator, and "next" leads a logged-out user to the entrance.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest extends TrackScreensTestBase {

    @Test
    public void guideShowsOnceAndNextLeadsToTheEntrance() throws Exception {
        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        // On a fresh install nothing has marked the guide as seen, so the main screen's first
        // started intent must be the guide link.
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals("belmevo://guide", guide.getDataString());
        // Resolving through the package manager checks that the manifest maps this link to the
        // guide activity, not merely that some intent was sent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(guide, 0);
        assertEquals(GuidePagesActivity.class.getName(), target.activityInfo.name);

        GuidePagesActivity pages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        ViewPager pager = pages.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        CirclePageIndicator indicator = pages.findViewById(R.id.indicator);
        // Item 2 is the last of three zero-based pages; setting it on the indicator must also move
        // the pager.
        indicator.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());

        tap(pages.findViewById(R.id.btn_next));
        Intent next = shadowOf(pages).getNextStartedActivity();
        assertEquals(UserEntranceActivity.class.getName(), next.getComponent().getClassName());
        // The guide finishes itself, so it is removed from the back stack once the entrance opens.
        assertTrue(pages.isFinishing());

        // Shown once: the next visit to the main screen opens no guide.
        TrackMainActivity again = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        // Null means no activity was started at all, so whatever marked the guide as seen carried
        // over to this new main screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}

package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.R;
import belmevo.app.resource2.V6AppSplashStrings;
import belmevo.app.ui.track.TrackScreensTestBase;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

/**
 * Job 2: on a fresh install the main screen opens the guide pages once; they are paged with the
 * circle indicator, and "next" leads a logged-out user to the entrance.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest extends TrackScreensTestBase {

    /** A tap on the indicator's right side, which turns to the next page. */
    private static void tapRight(CirclePageIndicator indicator) {
        long t = SystemClock.uptimeMillis();
        float x = indicator.getWidth() - 1;
        indicator.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        indicator.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static String title(ViewPager pager) {
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView();
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void freshInstallShowsTheGuideOncePagedByTheIndicatorAndNextLeadsToTheEntrance() throws Exception {
        ActivityController<TrackMainActivity> main = Robolectric.buildActivity(TrackMainActivity.class).setup();
        Intent guide = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals(Uri.parse("belmevo://guide"), guide.getData());
        ResolveInfo target = main.get().getPackageManager().resolveActivity(guide, 0);
        assertEquals(GuidePagesActivity.class.getName(), target.activityInfo.name);

        GuidePagesActivity pages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        ViewPager pager = pages.findViewById(R.id.view_pager);
        CirclePageIndicator indicator = pages.findViewById(R.id.indicator);
        layout(pages.getWindow().getDecorView());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(V6AppSplashStrings.uiContentI4Line1.getValue(), title(pager));
        assertNotEquals("", title(pager));

        tapRight(indicator);
        idle(50);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(V6AppSplashStrings.uiContentI2Line1.getValue(), title(pager));
        tapRight(indicator);
        idle(50);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(V6AppSplashStrings.uiContentI3Line1.getValue(), title(pager));

        // Back does nothing; "next" opens the entrance for a logged-out user and closes the guide.
        pages.onBackPressed();
        assertFalse(pages.isFinishing());
        TextView next = pages.findViewById(R.id.btn_next);
        assertEquals(V6AppSplashStrings.btnOk.getValue(), next.getText().toString());
        next.performClick();
        Intent entrance = shadowOf(pages).getNextStartedActivity();
        assertEquals(UserEntranceActivity.class.getName(), entrance.getComponent().getClassName());
        assertTrue(pages.isFinishing());

        // Back on the main screen, the guide doesn't come again.
        main.pause().resume();
        idle(50);
        Intent again = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(again == null || !"guide".equals(again.getData() == null ? null : again.getData().getHost()));
    }
}

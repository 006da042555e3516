/*
 * Starts from the launcher intent. One number is added through the DAL, and SplashActivity, built
 * with a MAIN/LAUNCHER intent, must start TrackMainActivity and finish. The main screen is then
 * built from the intent the splash started. Its pager has two pages, and the first page's recycler
 * view must come to list the number. assertNoTextOverAnother then walks the number's row and fails
 * if any visible text overlaps another.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.splash.SplashActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * The launcher's activity opens the main list, which shows the tracked numbers in rows
 * whose texts can be read at a phone's size.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest extends TrackScreensTestBase {

    @Test
    public void launcherOpensTheMainListWithTheTrackedNumbers() throws Exception {
        // The number is stored before the splash runs, so it is there for the list's first load.
        YQApplication.getComponent().getTrackRecordDal().addNumbers(Collections.singletonList("RR123456789CN"));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TrackMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        final TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(ResIds.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Searching under pager child 0 limits findViewById to the first page's views.
        final RecyclerView active = pager.getChildAt(0).findViewById(belmevo.app.R.id.recycler_view);
        // idleUntil keeps polling because the list can fill after setup returns.
        assertTrue(idleUntil(() -> joined(active).contains("RR123456789CN")));

        // Laid out at a phone's size, the list shows the number's row, no text drawn over another.
        View row = tappable(active, "RR123456789CN");
        // isShown is true only when the row and all its ancestors are visible; a height above 0
        // shows it was really laid out.
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertNoTextOverAnother(row, new ArrayList<>());
    }

    /**
     * Depth-first walk with parents before children: each TextView that has text and a visible
     * on-screen rectangle is compared with every rectangle collected so far, then added to drawn.
     * Empty or fully hidden texts are skipped. For example, labels at (0,0,100,20) and
     * (50,10,150,30) intersect, so the check fails on the second one.
     */
    private static void assertNoTextOverAnother(View view, List<Rect> drawn) {
        Rect at = new Rect();
        // getGlobalVisibleRect fills at and returns false when no part is visible; this check
        // comes last, so at is only used when it holds real coordinates.
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.getGlobalVisibleRect(at)) {
            for (Rect other : drawn) {
                assertFalse(((TextView) view).getText() + " is drawn over another text", Rect.intersects(at, other));
            }
            // A new Rect is made for each call, so the one stored here is not overwritten by later
            // views.
            drawn.add(at);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertNoTextOverAnother(((ViewGroup) view).getChildAt(i), drawn);
            }
        }
    }
}

package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.widget.CustomRefreshLayout;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * The main list's active and archived tabs, pull-to-refresh, and the row menu's archive,
 * re-activate, delete (after the yes/no dialog) and to-top.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackMainListTest extends TrackScreensTestBase {

    private TrackMainActivity main;

    private RecyclerView list(int page) {
        ViewPager pager = main.findViewById(ResIds.id.view_pager);
        return pager.getChildAt(page).findViewById(belmevo.app.R.id.recycler_view);
    }

    /** Opens the row menu of the number on the page. */
    private void openMenu(int page, String number) throws Exception {
        RecyclerView list = list(page);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).toString().contains(number)) {
                // The row's menu button: the frame around its more icon.
                tap((View) row.findViewById(belmevo.app.R.id.tv_more).getParent());
                idle(50);
                return;
            }
        }
        throw new AssertionError(number + " not on page " + page + ": " + joined(list));
    }

    /** A downward drag from the top of the list, as the framework hands it to the refresh layout. */
    private static void pull(CustomRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        view.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        view.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 900, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 1500, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 500, 1500, 0));
    }

    @Test
    public void tabsRefreshAndRowMenuArchiveActivateDeleteAndMoveToTop() throws Exception {
        track("RR123456789CN", "LX987654321DE");
        main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(ResIds.id.tabs);
        assertEquals(2, tabs.getTabCount());
        idle(100);
        assertTrue(joined(list(0)).contains("RR123456789CN"));

        // Pull-to-refresh queries the active numbers.
        int before = backend.received("/v5r/restapi/handler.ashx").size();
        CustomRefreshLayout refresh = find(((ViewPager) main.findViewById(ResIds.id.view_pager)).getChildAt(0), CustomRefreshLayout.class);
        layout(refresh);
        pull(refresh);
        assertTrue(idleUntil(() -> backend.received("/v5r/restapi/handler.ashx").size() > before));
        assertTrue(idleUntil(() -> record("RR123456789CN").getTrackRet() != null));

        // To top: the first-added number goes first.
        String first = joined(list(0)).split("\n")[0];
        String other = first.contains("RR123456789CN") ? "LX987654321DE" : "RR123456789CN";
        openMenu(0, other);
        pickFromPopup(ResIds.id.menu_to_top);
        assertTrue(joined(list(0)).split("\n")[0].contains(other));

        // Archive: the first archive asks once, then the row moves to the archived tab.
        openMenu(0, "RR123456789CN");
        pickFromPopup(ResIds.id.menu_archived);
        answerYes(main, "yesno");
        assertTrue(idleUntil(() -> record("RR123456789CN").getIsArchived()));
        assertTrue(joined(list(1)).contains("RR123456789CN"));
        assertFalse(joined(list(0)).contains("RR123456789CN"));

        // Re-activate from the archived tab.
        openMenu(1, "RR123456789CN");
        pickFromPopup(ResIds.id.menu_active);
        assertFalse(record("RR123456789CN").getIsArchived());
        assertTrue(joined(list(0)).contains("RR123456789CN"));

        // Delete after the yes/no dialog: the record is marked deleted and leaves the list.
        openMenu(0, "LX987654321DE");
        pickFromPopup(ResIds.id.menu_delete);
        assertTrue(joined(list(0)).contains("LX987654321DE"));
        answerYes(main, "yesno");
        assertEquals(Integer.valueOf(4), record("LX987654321DE").getTrackNoModifiedState());
        assertFalse(joined(list(0)).contains("LX987654321DE"));
    }
}

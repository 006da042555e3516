/*
 * Opens the result page for the second of two queried numbers and checks what its pager shows. The
 * checks cover event texts, carrier and country names looked up through the app's helpers, and the
 * state text. The test then taps the first carrier's row to start the carrier picker, and pages
 * forward and back with the operation buttons. It copies the number through the more menu into the
 * clipboard and shares it through a chooser. A second test counts each of three reason strings in
 * the message for error code -1000. Finding pages and collecting toolbars both walk the view tree
 * recursively.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.track.trackresult.common.TrackResultActivity;

/**
 * The result page shows the carriers, countries, state and the events of both carriers,
 * opens the carrier picker from a carrier, pages to the next number, and copies and shares the
 * number.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultTest extends TrackScreensTestBase {

    /** The page of the pager that shows the number. */
    private static View page(ViewPager pager, String number) {
        // Pages are matched by their visible texts, each laid out first so its views are bound;
        // the method returns null when no page shows the number.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            layout(child);
            if (texts(child).toString().contains(number)) {
                return child;
            }
        }
        return null;
    }

    private static String shown(ViewPager pager, String number) {
        View page = page(pager, number);
        if (page == null) {
            // An empty string lets callers inside idleUntil keep polling instead of failing on a
            // missing page.
            return "";
        }
        StringBuilder out = new StringBuilder(texts(page).toString());
        // The loop body runs at most once: it appends the rows of the first RecyclerView on the
        // page, if there is one, and then ends by setting the variable to null.
        for (android.support.v7.widget.RecyclerView list = find(page, android.support.v7.widget.RecyclerView.class); list != null; list = null) {
            out.append(joined(list));
        }
        return out.toString();
    }

    @Test
    public void showsCarriersCountriesStateAndEventsPagesCopiesAndShares() throws Exception {
        addAndQuery("RR123456789CN", "LX987654321DE");
        Intent open = new Intent(YQApplication.getComponent().getContext(), TrackResultActivity.class).putExtra("trackNo", "LX987654321DE");
        TrackResultActivity result = Robolectric.buildActivity(TrackResultActivity.class, open).setup().get();
        final ViewPager pager = result.findViewById(ResIds.id.view_pager);
        // Both added numbers are pages of the same pager.
        assertEquals(2, pager.getAdapter().getCount());

        // Waits until one event text shows, then reads the page once for the remaining checks.
        assertTrue(idleUntil(() -> shown(pager, "LX987654321DE").contains("Sendung wurde zugestellt")));
        String shown = shown(pager, "LX987654321DE");
        belmevo.app.ui.base.misc.UiBaseHelper texts = belmevo.app.ui.track.di.TrackDependencies.getInstance().getUiBaseHelper();
        assertTrue(shown, shown.contains("Departed from the exchange office"));
        // Names are looked up by code through the app's helper, so the expected texts match its
        // resources.
        assertTrue(shown, shown.contains(texts.getCarrierName(1011)) && shown.contains(texts.getCarrierName(2011)));
        assertTrue(shown, shown.contains(texts.getCountryName(101)) && shown.contains(texts.getCountryName(201)));
        assertTrue(shown, shown.contains(belmevo.app.resource.ResourceHelper.getStatusText("40")));

        // The first carrier's row opens the carrier picker for the number.
        tap(tappable(page(pager, "LX987654321DE"), texts.getCarrierName(1011)));
        Intent pick = shadowOf(result).getNextStartedActivity();
        assertEquals(belmevo.app.ui.track.trackcarrierselect.phone.CarrierSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("LX987654321DE", pick.getStringExtra("trackNo"));

        // Paging to the other number and back.
        int at = pager.getCurrentItem();
        // Which button reaches the other page depends on the start: from page 0, forward is next;
        // from page 1, it is back. The expression 1 - at flips 0 and 1.
        int forward = at == 0 ? ResIds.id.operation_next : ResIds.id.operation_back;
        int backward = at == 0 ? ResIds.id.operation_back : ResIds.id.operation_next;
        tap(result.findViewById(forward));
        idle(100);
        assertEquals(1 - at, pager.getCurrentItem());
        tap(result.findViewById(backward));
        idle(100);
        assertEquals(at, pager.getCurrentItem());

        // Copy the number from the more menu, then share it.
        View page = page(pager, "LX987654321DE");
        // The page holds more than one Toolbar; the menu items used here are on the second one
        // found in depth-first order.
        Toolbar[] bars = toolbars(page);
        tap(bars[1].getMenu().findItem(ResIds.id.menu_more).getActionView());
        pickFromPopup(ResIds.id.menu_copy_numbers);
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LX987654321DE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(bars[1].getMenu().findItem(ResIds.id.menu_share).getActionView());
        Intent chooser = shadowOf(result).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the send intent itself is read from the
        // chooser's EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text carries a link with the number as its nums parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("?nums=LX987654321DE"));
    }

    @Test
    public void noResultGivesThreeDifferentReasons() {
        String message = new belmevo.app.ui.track.trackresult.detail.ErrorMessageViewModel(-1000).message.get();
        for (belmevo.app.resource.ResourceItem reason : new belmevo.app.resource.ResourceItem[] {
                belmevo.app.resource2.V6AppTrackErrorStrings.uiContentI1, belmevo.app.resource2.V6AppTrackErrorStrings.uiContentI2,
                belmevo.app.resource2.V6AppTrackErrorStrings.uiContentI3}) {
            // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one
            // equals the number of occurrences; quoting makes the reason text match literally. A
            // message holding the reason once splits into two pieces, giving 1.
            assertEquals(message, 1, message.split(java.util.regex.Pattern.quote(reason.getValue()), -1).length - 1);
        }
    }

    private static Toolbar[] toolbars(View page) {
        java.util.List<Toolbar> bars = new java.util.ArrayList<>();
        collectBars(page, bars);
        return bars.toArray(new Toolbar[0]);
    }

    /**
     * Depth first and parent before children, so the bars come out in layout order.
     */
    private static void collectBars(View view, java.util.List<Toolbar> bars) {
        if (view instanceof Toolbar) {
            bars.add((Toolbar) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectBars(((android.view.ViewGroup) view).getChildAt(i), bars);
            }
        }
    }
}

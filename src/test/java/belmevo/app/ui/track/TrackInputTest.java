/*
 * Drives the number input page under Robolectric. In the first test, text typed into the page's
 * box is submitted, and the page finishes. Both numbers then get stored records and are queried
 * against the backend that the base class starts. The main screen's first tab then lists them with
 * their latest event and the state text. The second test taps the Digits and Letters toggles and
 * reads the input type flags of the numbers box. Both tests rely on the base class laying windows
 * out at phone size before taps, and on idling the main looper so queued work runs.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * Numbers typed on the input page are stored and queried, and the main list shows their
 * states and latest events.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackInputTest extends TrackScreensTestBase {

    @Test
    public void twoNumbersAreStoredQueriedAndListedWithStateAndLatestEvent() throws Exception {
        // The trailing newline ends the second number too; type() pads the window as a raised
        // keyboard would before tapping the submit button.
        TrackInputActivity input = type("RR123456789CN\nLX987654321DE\n");
        assertTrue(input.isFinishing());
        assertNotNull(record("RR123456789CN"));
        assertNotNull(record("LX987654321DE"));
        // Querying runs asynchronously, so the looper is idled until both records carry a result;
        // only the first is required to have result 1, the second just any result.
        assertTrue(idleUntil(() -> record("RR123456789CN").getTrackRet() != null
                && record("RR123456789CN").getTrackRet() == 1
                && record("LX987654321DE").getTrackRet() != null));
        // The check asks for at least one request to the query endpoint, not one request per
        // number.
        assertTrue(backend.received("/v5r/restapi/handler.ashx").size() >= 1);

        TrackMainActivity main = Robolectric.buildActivity(TrackMainActivity.class).setup().get();
        ViewPager pager = main.findViewById(ResIds.id.view_pager);
        RecyclerView active = pager.getChildAt(0).findViewById(belmevo.app.R.id.recycler_view);
        // Gives the list time to load the stored records before its rows are read.
        idle(200);
        String rows = joined(active);
        assertTrue(rows, rows.contains("RR123456789CN") && rows.contains("Beijing, Handed over to the airline"));
        assertTrue(rows, rows.contains("LX987654321DE"));
        // The expected state text comes from the app's own resource lookup for code "10" rather
        // than a literal string.
        String inTransit = belmevo.app.resource.ResourceHelper.getStatusText("10");
        assertTrue(rows + " / " + inTransit, rows.contains(inTransit));
    }

    @Test
    public void togglesUnderTheNumbersBoxSwitchItsKeyboard() throws Exception {
        TrackInputActivity input = Robolectric.buildActivity(TrackInputActivity.class).setup().get();
        EditText numbers = find(input.findViewById(belmevo.app.R.id.edit_view), EditText.class);
        tap(tappable(input.getWindow().getDecorView(), "Digits"));
        idle(50);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so flags set alongside the
        // number class don't affect the comparison.
        assertEquals(InputType.TYPE_CLASS_NUMBER, numbers.getInputType() & InputType.TYPE_MASK_CLASS);
        tap(tappable(input.getWindow().getDecorView(), "Letters"));
        idle(50);
        // Letters mode must set the all-caps flag and, as checked next, clear the number class
        // bit.
        assertTrue(numbers.getInputType() + "", (numbers.getInputType() & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0);
        assertEquals(0, numbers.getInputType() & InputType.TYPE_CLASS_NUMBER);
    }
}

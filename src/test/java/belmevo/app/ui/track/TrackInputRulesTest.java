/*
 * Types into the input page with type and reads the toasts and the stored records. A number
 * containing '*' must bring the invalid-characters toast and leave the page open. "RR1" must bring
 * the numberTooLong text and store no record. Twelve numbers, one per line, must open the "yesno"
 * dialog whose trackNos argument holds ten of them, with none stored yet.
 */
package belmevo.app.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import belmevo.app.resource2.ResourceSetSable;
import belmevo.app.ui.track.trackinput.phone.TrackInputActivity;
import belmevo.app.ui.track.trackmain.common.TrackMainActivity;

/**
 * A number with bad characters or too short gets the code's message and
 * nothing is stored; more than 10 numbers ask to take the first 10.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackInputRulesTest extends TrackScreensTestBase {

    @Test
    public void badInputGetsTheCodesMessagesAndMoreThanTenAskToTakeTheFirstTen() throws Exception {
        TrackInputActivity input = type("RR1234*56789CN");
        assertEquals(ResourceSetSable.invalidCharacters.getValue(), ShadowToast.getTextOfLatestToast());
        // A rejected number leaves the input page open, so the user can correct it.
        assertTrue(!input.isFinishing());
        type("RR1");
        assertEquals(ResourceSetSable.numberTooLong.getValue(), ShadowToast.getTextOfLatestToast());
        assertNull(record("RR1"));

        StringBuilder text = new StringBuilder();
        // Builds RR100000010CN through RR100000021CN; starting at 10 keeps every number the same
        // length.
        for (int i = 0; i < 12; i++) {
            text.append("RR1000000").append(10 + i).append("CN\n");
        }
        input = type(text.toString());
        idle(100);
        DialogFragment ask = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("yesno");
        assertNotNull(ask);
        ArrayList<String> numbers = ask.getArguments().getStringArrayList("trackNos");
        assertEquals(10, numbers.size());
        // The first number is still unstored while the dialog waits, so nothing is added before
        // the user answers.
        assertNull(record("RR100000010CN"));
    }
}

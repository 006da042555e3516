/*
 * Calls the static methods of TrackNOValidation. parseTrackNumbers splits input into lines and
 * throws InvalidInputException with a status code, and extractTrackNumbers picks numbers out of
 * prose.
 */
package belmevo.app.commonbusinesslayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackNOValidationTest {

    @Test
    public void parsesOneNumberPerLineAndRejectsBadInput() throws Exception {
        // For example, "ra 1234 56789cn" becomes RA123456789CN with case raised and spaces
        // dropped; the blank line is skipped, and the repeated RA123456789CN appears once, in
        // first-seen order.
        assertEquals(Arrays.asList("RA123456789CN", "LX987654321DE"),
                TrackNOValidation.parseTrackNumbers("ra 1234 56789cn\nLX987654321DE\n\nRA123456789CN"));
        assertRejected("RA123456789CN\nAB-12345", TrackNOValidation.InvalidInputException.INVALID_CHARS);
        assertRejected("RA123456789CN\nAB12", TrackNOValidation.InvalidInputException.INVALID_LENGTH);
    }

    @Test
    public void extractsNumbersFromFreeText() {
        assertEquals(Arrays.asList("RA123456789CN", "1ZC06F10D3A991C1F7"),
                TrackNOValidation.extractTrackNumbers("Parcel RA123456789CN, then 1ZC06F10D3A991C1F7; AB12345 is not one"));
    }

    /**
     * fail throws an AssertionError, which the InvalidInputException catch does not catch, so
     * accepted input fails the test; a rejection must also carry the expected status code.
     */
    private static void assertRejected(String input, int statusCode) {
        try {
            TrackNOValidation.parseTrackNumbers(input);
            fail("accepted " + input);
        } catch (TrackNOValidation.InvalidInputException e) {
            assertEquals(statusCode, e.getStatusCode());
        }
    }
}

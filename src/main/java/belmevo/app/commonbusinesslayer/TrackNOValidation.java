package belmevo.app.commonbusinesslayer;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validate/check/parse track numbers.
 */
public class TrackNOValidation {

    /**
     * Parsed and join track numbers.
     * This method uses {@link TrackNOValidation#extractTrackNumbers(String)} to iterate track numbers
     * provided in {@code trackNOs}, and then join them delimited by "\n".
     *
     * @param trackNOs track numbers which contains whitespaces and special punctuations.
     * @return numbers joint by "\n", or "" if not track number found.
     */
    @NonNull
    public static String joinTrackNumbers(String trackNOs) {
        List<String> trackNumbers = extractTrackNumbers(trackNOs);

        return trackNumbers.size() == 0 ? "" : TextUtils.join("\n", trackNumbers);
    }

    /**
     * extract track numbers from {@code trackNOs}, this method will remove all whitespaces and punctuations
     * within {@code trackNOs}, it also gracefully remove continuous newlines. The parse rule now is quite
     * rude and simple.
     *
     * @param trackNOs track numbers, which contains whitespaces and special punctuations.
     * @return parsed track numbers.
     */
    @NonNull
    public static List<String> extractTrackNumbers(String trackNOs) {
        List<String> trackNumberList;
        if (TextUtils.isEmpty(trackNOs)) {
            trackNumberList = new ArrayList<>();
        } else {
            // ignore all invalid chars, make regex test easier
            String noWhiteSpaceText = trackNOs.toUpperCase(Locale.ENGLISH).replaceAll("[^A-Za-z0-9]", "  ");
            // match whitespace to whitespace
            noWhiteSpaceText = " " + noWhiteSpaceText + " ";
            // A number is up to 10 letters or digits, then 6 to 20 digits, then up to 10 more, so
            // at most 40 chars. "RA123456789CN" matches; "AB12345" has only 5 digits and does not.
            Pattern p = Pattern.compile("\\s[a-zA-Z0-9]{0,10}[0-9]{6,20}[a-zA-Z0-9]{0,10}\\s");
            Matcher m = p.matcher(noWhiteSpaceText);
            trackNumberList = new LinkedList<>();
            while (m.find()) {
                // trim drops the boundary spaces the pattern consumed. The contains check keeps
                // the first occurrence and the input order.
                String key = m.group().trim();
                if (!trackNumberList.contains(key))
                    trackNumberList.add(key);
            }
        }

        return trackNumberList;
    }

    /**
     * extract track numbers from {@code trackNOs}, this method will remove all whitespaces and punctuations
     * within {@code trackNOs}, it also gracefully remove continuous newlines.
     *
     * @param trackNOs track numbers, which contains whitespaces and special punctuations.
     * @return parsed track numbers.
     */
    @NonNull
    public static ArrayList<String> parseTrackNumbers(@Nullable String trackNOs) throws InvalidInputException {
        ArrayList<String> trackNumberList;
        if (TextUtils.isEmpty(trackNOs)) {
            trackNumberList = new ArrayList<>();
        } else {
            if (containsInvalidChars(trackNOs)) {
                throw new InvalidInputException(InvalidInputException.INVALID_CHARS);
            } else {
                // Each line is one number. Any chars left after the invalid-char check, such as
                // spaces or '\r', are stripped, so "AB 1234 56" becomes "AB123456".
                String[] lines = trackNOs.toUpperCase(Locale.ENGLISH).split("\n");
                trackNumberList = new ArrayList<>();
                for (String line : lines) {
                    line = line.replaceAll("[^\\dA-Za-z]+", "");
                    if (TextUtils.isEmpty(line)) continue;
                    // Length is checked after stripping, and 5 to 50 chars pass. A single bad line
                    // rejects the whole input.
                    if (isInvalidLength(line)) {
                        throw new InvalidInputException(InvalidInputException.INVALID_LENGTH);
                    } else {
                        if (!trackNumberList.contains(line))
                            trackNumberList.add(line);
                    }
                }
            }
        }
        return trackNumberList;
    }

    /**
     * check if {@code text} contains chars other than digits, alphabets, white spaces, return true if it does.
     *
     * @param text the text
     * @return if {@code text} contains chars other than digits, alphabets, white spaces.
     */
    public static boolean containsInvalidChars(@Nullable String text) {
        if (TextUtils.isEmpty(text)) return false;
        // \s already covers '\n'. Any punctuation such as '-', or any non-ASCII letter, makes the
        // whole input invalid.
        Pattern p = Pattern.compile("[^\\s\\dA-Za-z\n]+");
        Matcher m = p.matcher(text);
        return m.find();
    }

    /**
     * check if {@code text} length is invalid, return true if it does.
     *
     * @param text the text
     * @return if {@code text} length is invalid.
     */
    public static boolean isInvalidLength(@Nullable String text) {
        // Null or empty counts as a valid length; parseTrackNumbers skips empty lines before
        // calling this.
        return !TextUtils.isEmpty(text) && (text.length() > 50 || text.length() < 5);
    }

    /**
     * thrown when user provide invalid input.
     */
    public static class InvalidInputException extends Exception {
        public static final int INVALID_LENGTH = 1;
        /**
         * Status codes read through getStatusCode; parseTrackNumbers raises INVALID_CHARS before
         * any length check.
         */
        public static final int INVALID_CHARS = 0;
        private int statusCode;

        public InvalidInputException(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}

/*
 * Static logging and analytics front end: messages are formatted once, written to logcat, and at
 * debug and error level also handed to the Tracker built in init; events, timings, user id,
 * dimensions and metrics go to the tracker only. Several methods are aliases that forward to one
 * implementation. Until init runs, every tracker call is skipped.
 */
package belmevo.app.fundamental.analytics;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * 日志与统计的静态入口：写入 logcat，并把错误、事件、耗时、维度和用户交给 init 时建立的 Tracker
 */
public class Logger2 {
    /**
     * Null until init; each tracker call checks it first, so nothing fails before then.
     */
    private static Tracker tracker;
    private static boolean debug;

    /**
     * Before init nothing is handed to a tracker; messages only go to logcat.
     */
    public static void init(GoogleTrackerConfig config, boolean debugMode) {
        debug = debugMode;
        // A second init replaces both the debug flag and the tracker.
        tracker = config.createTracker();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void logFormat(String tag, String format, Object... args) {
        log(tag, format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        String msg = format(format, args);
        Log.d(tag, msg);
        // Only debug and error messages reach the tracker; info and warn stay in logcat.
        if (tracker != null) tracker.logDebug(msg);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void logWarning(String tag, String format, Object... args) {
        warn(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        String msg = format(format, args);
        Log.e(tag, msg);
        // The tag is prefixed so the tracked error shows its source, e.g. tag "Net" and message
        // "timeout" become "Net timeout".
        if (tracker != null) tracker.logError(tag + " " + msg);
    }

    public static void trackEvent(String category, String action, String label, long value) {
        if (tracker != null) tracker.trackEvent(category, action, label, value);
    }

    public static void event(String category, String action, String label, long value) {
        trackEvent(category, action, label, value);
    }

    public static void logEvent(String category, String action) {
        // Passes a null label and value 0 for the omitted arguments.
        trackEvent(category, action, null, 0);
    }

    public static void logEvent(String category, String action, String label) {
        trackEvent(category, action, label, 0);
    }

    public static void logEvent(String category, String action, String label, long value) {
        trackEvent(category, action, label, value);
    }

    public static void trackTiming(String category, String name, String label, long milliseconds) {
        if (tracker != null) tracker.trackTiming(category, name, label, milliseconds);
    }

    public static void timing(String category, String name, String label, long milliseconds) {
        trackTiming(category, name, label, milliseconds);
    }

    public static void setUserId(String userId) {
        if (tracker != null) tracker.setUserId(userId);
    }

    public static void setCustomDimension(int index, String value) {
        if (tracker != null) tracker.trackDimension(index, value);
    }

    public static void setCustomMetric(int index, int value) {
        if (tracker != null) tracker.trackMetric(index, value);
    }

    /**
     * Callers pass more or fewer arguments than the format names, or an argument of another
     * conversion; such a message is logged as the format followed by the arguments.
     */
    private static String format(String format, Object... args) {
        // With no arguments the format is never parsed, so a literal "%" in a message is logged as
        // it is; a null format becomes "null".
        if (args == null || args.length == 0) return String.valueOf(format);
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            // E.g. format "id %d" with argument "x" throws IllegalFormatConversionException, so
            // the message logged is "id %d [x]".
            return format + " " + Arrays.deepToString(args);
        }
    }
}

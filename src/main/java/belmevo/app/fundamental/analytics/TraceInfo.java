package belmevo.app.fundamental.analytics;

import android.util.Log;

/**
 * 调用位置与调用栈的文字描述，附在日志和错误统计里
 */
public class TraceInfo {
    /**
     * The caller of the method that asks, as "class.method(file:line)".
     */
    public static String current() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // [0] is this method, [1] the method that asks, [2] its caller.
        return stack.length > 2 ? stack[2].toString() : "";
    }

    public static String describe() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].toString() : "";
    }

    public static String currentTrace() {
        return Log.getStackTraceString(new Throwable());
    }

    public static String getStack() {
        return Log.getStackTraceString(new Throwable());
    }
}

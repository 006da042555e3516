/*
 * Extends Logger with the tracking operations a concrete tracker such as RemoteTracker must
 * implement: metrics, dimensions, events, timings and a user id.
 */
package belmevo.app.fundamental.analytics;

/**
 * tracker
 */
public abstract class Tracker extends Logger {
    /**
     * These methods are package-private, so only classes in this package can implement or call
     * them.
     */
    abstract void trackMetric(int metrics,float v);

    /**
     *  用户自定义维度
     */
    abstract void trackDimension(int dimension, String dimensionName);

    /**
     * 多维统计
     */
    abstract void trackEvent(String category, String action, String label, long value);

    /**
     * 耗时统计
     */
    abstract void trackTiming(String category, String name, String label, long milliseconds);

    /**
     * 设置用户Id
     */
    abstract void setUserId(String userIdStr);
}

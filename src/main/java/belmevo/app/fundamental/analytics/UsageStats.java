/*
 * Reports feature usage and ratings as Logger2 events, each gated by a local shouldSample check at
 * rate 10. logFeature and logFeatureAction both funnel into logFeatureDuration with a duration of
 * 0. As a result, every feature event shares one category, with the feature name as action and the
 * action name as label.
 */
package belmevo.app.fundamental.analytics;

import android.support.annotation.NonNull;

/**
 * 上传使用情况
 */
public class UsageStats {
    public final static String TAG = UsageStats.class.getName();

    /**
     * 启动某功能
     */
    public static void logFeature(@NonNull String featureName) {
        // The feature name doubles as the action name, so a plain launch is sent with identical
        // action and label.
        logFeatureDuration(featureName,featureName,0);
    }

    public static  void logFeatureAction(@NonNull String featureName,@NonNull String actionName){
        logFeatureDuration(featureName,actionName,0);
    }

    public static void logFeatureDuration(@NonNull String featureName,@NonNull String actionName, @NonNull long duration) {
        if (shouldSample(10)) {
            Logger2.trackEvent("功能操作",
                      featureName,
                      actionName,
                      duration);
        }
    }

    /**
     * 评价评分
     */
    public static void logRating(String ratingLabel, String ratingDetail, long duration) {
        if (shouldSample(10)) {
            // The null fallback applies only after sampling passes; a rating with no detail is
            // sent with its label in both positions.
            ratingDetail = ratingDetail == null ? ratingLabel : ratingDetail;
            Logger2.trackEvent("评价评分", ratingLabel, ratingDetail, duration);
        }
    }

    private static boolean shouldSample(int sampleRate) {
            // Same formula as StatsReporter.shouldSample: rate 10 passes when the truncated random
            // value is 0..9, i.e. 10 times in 99.
            return sampleRate> (int)(Math.random()*99);
    }
}

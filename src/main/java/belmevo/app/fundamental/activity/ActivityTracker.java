/*
 * Records, through Application lifecycle callbacks, whether each live activity is currently
 * resumed, so callers can ask whether one given activity or any activity is in the foreground.
 * Creating an activity marks it false, resuming sets it true, pausing sets it false again, and
 * destroying it drops the entry. Activities implementing ExcludedActivity are never recorded.
 */
package belmevo.app.fundamental.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private Map<Activity, Boolean> activityStates = new HashMap<>();

    /**
     * The context must be the Application object itself, because it is cast to Application to
     * register this tracker.
     */
    public ActivityTracker(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isTrackable(activity)) {
            activityStates.put(activity, false);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isTrackable(activity)) {
            activityStates.put(activity, true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (isTrackable(activity)) {
            activityStates.put(activity, false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isTrackable(activity)) {
            activityStates.remove(activity);
        }
    }

    /**
     * 判断是否有resumed状态的Activity，，即是否在前台
     */
    public boolean hasResumedActivity() {
        // Scans every recorded activity, so an empty map, as before any activity is created, gives
        // false.
        for (Activity activity : activityStates.keySet()) {
            if (isResumed(activity)) {
                return true;
            }
        }
        return false;
    }

    public boolean isResumed(Activity activity) {
        Boolean resumed = activityStates.get(activity);
        // Activities that were never recorded, such as excluded or already destroyed ones, count
        // as not resumed.
        return resumed == null ? false : resumed;
    }

    private boolean isTrackable(Activity activity) {
        return !(activity instanceof ExcludedActivity);
    }
}

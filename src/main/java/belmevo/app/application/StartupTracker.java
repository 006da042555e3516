/*
 * Runs one-off startup work when the first activity of the process is created. The constructor
 * registers the instance for activity lifecycle callbacks. onActivityCreated obtains a set of
 * objects from the app component early, records analytics dimensions and metrics, and updates the
 * first-open time and launch count. It then unregisters, so later activities do not repeat the
 * work. Every other callback does nothing.
 */
package belmevo.app.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import belmevo.app.application.dagger.AppComponent;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class StartupTracker implements Application.ActivityLifecycleCallbacks{
    public StartupTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Unregistering through AppEnvironment's context relies on that context being the
        // Application this instance registered with; if it stayed registered, every new activity
        // would run the report again.
        reportStartup();
        ((Application) AppEnvironment.getContext()).unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void reportStartup() {
        AppComponent component = YQApplication.getComponent();
        initModules(component);
        reportUsage(component);
    }

    /**
     * Each getter's result is discarded; the calls only fetch these objects from the component at
     * this moment instead of at their first use elsewhere.
     */
    private void initModules( AppComponent component) {
        // 第一个Activity创建后提前初始化一些模块
        component.getBusinessLayer();
        component.getUiNavigation();
        component.getUiBase();
        component.getUiDialog();
        component.getUiDialog();
        component.getBackendAccount();
        component.getAppIndexing();
        component.getUiView();
        component.getUiWidget();
        component.getUiActivity();
        component.getDialogManager();
        component.getReviewPromptController();
        component.getBackendMsg();
        component.getSettings();
        component.getCoreService();
    }


    private void reportUsage(AppComponent component){
        String type = AppEnvironment.isPhone() ? "手机" : "平板";
        Logger2.setCustomDimension(1, type);
        String buyer = component.getBackendUser().isLoggedIn() ? "买家" : "匿名";
        Logger2.setCustomDimension(2, buyer);

        TrackRecordStore trackRecordDAL = component.getTrackRecordDal();
        // Both list sizes are read from the record store at startup; with 3 unfinished and 4
        // finished records, metrics 2, 3 and 5 become 3, 4 and 7.
        int unfinishedSize = trackRecordDAL.getUnfinishedRecords().size();
        int finishedSize = trackRecordDAL.getFinishedRecords().size();
        Logger2.setCustomMetric(2, unfinishedSize);
        Logger2.setCustomMetric(3, finishedSize);
        Logger2.setCustomMetric(5, unfinishedSize + finishedSize);

        PreferenceStore preferenceStore = component.getPreferences();
        // -1 is read as never set, so the first-open time is written once and kept on later
        // launches.
        if (preferenceStore.getFirstOpenTime() == -1) {
            preferenceStore.setFirstOpenTime(System.currentTimeMillis());
        }
        if (BackgroundTaskRunner.isColdStart()) {
            preferenceStore.setLaunchCount(preferenceStore.getLaunchCount() + 1);
        }
    }

}

/*
 * Application subclass that wires up the app when the process starts. onCreate sets up
 * AppEnvironment, builds the dependency component, resolves the UI language and runs the
 * LoginContext setup. It then fetches the activity tracker and FCM object from the component and
 * finally registers a StartupTracker. The component is held in a static field that other code
 * reads through getComponent.
 */
package belmevo.app.application;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

import belmevo.app.R;
import belmevo.app.application.dagger.AppComponent;
import belmevo.app.application.dagger.AppComponentImpl;
import belmevo.app.application.dagger.AppModule;
import belmevo.app.fundamental.app.AppContextHolder;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.fundamental.app.AppInitializer;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.fundamental.analytics.GoogleTrackerConfig;
import belmevo.app.fundamental.analytics.Logger2;

public class YQApplication extends Application {
    private static AppComponent component;

    //region 常规事件

    @Override
    public void onCreate() {
        super.onCreate();

        AppEnvironment.init(this, "3.1.784", 3284);
        // Must run before the following lines, which all read the static component.
        initDependencies();
        new LanguageInitializer().initialize(this, component.getPreferences(), component.getResourceManager());
        component.getAppSetup().initialize();

        // 提前创建实例
        //noinspection ResultOfMethodCallIgnored
        component.getActivityTracker();

        // 初始化推送
        //noinspection ResultOfMethodCallIgnored
        component.getFcmService();

        // No reference is kept; the tracker registers itself with this Application in its
        // constructor.
        new StartupTracker(this);
    }

    //endregion

    //region 配置依赖注入

    private void initDependencies() {
        // 应用启动环境
        AppContextHolder contextHolder = new AppContextHolder(this);

        // 应用标识
        initAppId(contextHolder);

        // google统计代码
        initGoogleTracker(contextHolder);

        AppModule appModule = new AppModule(this);
        component = AppComponentImpl.builder().appContextHolder(contextHolder).appModule(appModule).build();
        setComponent(component);
    }

    /**
     * A random UUID is stored only when no app id exists, so the id stays the same across
     * launches; it must be set before initGoogleTracker reads it.
     */
    private void initAppId(AppContextHolder contextHolder) {
        PreferenceStore preferenceStore = new PreferenceStore(contextHolder.getContext());
        if (TextUtils.isEmpty(preferenceStore.getAppId())) {
            preferenceStore.setAppId(UUID.randomUUID().toString());
        }
    }

    private void initGoogleTracker(AppContextHolder contextHolder) {
        PreferenceStore preferenceStore = new PreferenceStore(contextHolder.getContext());
        GoogleTrackerConfig config = new GoogleTrackerConfig(this, R.xml.google_tracker, preferenceStore.getAppId());
        Logger2.init(config, false);

        Log.e(YQApplication.class.getName(), "Release模式");
    }

    /**
     * Returns null until onCreate has run initDependencies.
     */
    public static AppComponent getComponent() {
        return component;
    }

    /**
     * Besides storing the component, this passes every component it is given to
     * AppInitializer.init.
     */
    public static void setComponent(AppComponent appComponent) {
        component = appComponent;
        AppInitializer.init(appComponent);
    }

    //endregion
}

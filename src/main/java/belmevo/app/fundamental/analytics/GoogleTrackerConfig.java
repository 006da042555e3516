package belmevo.app.fundamental.analytics;

import android.content.Context;

/**
 * 统计配置：配置文件 (res/xml/google_tracker.xml) 与本安装的应用标识
 */
public class GoogleTrackerConfig {
    private final Context context;
    private final int configResId;
    private final String appId;

    public GoogleTrackerConfig(Context context, int configResId, String appId) {
        this.context = context;
        this.configResId = configResId;
        this.appId = appId;
    }

    /**
     * The tracker that Logger2 hands its events to.
     */
    Tracker createTracker() {
        return new RemoteTracker();
    }
}

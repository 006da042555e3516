package belmevo.app.fundamental.environment;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * 应用运行环境：应用对象、版本、设备类型与系统能力
 */
public class AppEnvironment {
    private static Application application;
    private static String versionName;
    private static int versionCode;

    /**
     * Called first in Application.onCreate, with the version name and code of this build.
     */
    public static void init(Application app, String name, int code) {
        application = app;
        versionName = name;
        versionCode = code;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getAppVersion() {
        return versionName;
    }

    /**
     * A tablet has a smallest screen width of at least 600dp.
     */
    public static boolean isTablet() {
        return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPhone() {
        return !isTablet();
    }

    /**
     * The standard (phone) layouts; tablets get the HD edition.
     */
    public static boolean isLegacyEdition() {
        return isPhone();
    }

    public static int getPlayServicesStatus() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application);
    }

    public static boolean isGooglePlayAvailable() {
        return getPlayServicesStatus() == ConnectionResult.SUCCESS;
    }

    /**
     * A device without usable Google Play services.
     */
    public static boolean isGoogleFree() {
        return !isGooglePlayAvailable();
    }

    public static boolean isTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean supportsElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

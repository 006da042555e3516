/*
 * Tells whether the device runs Android 5.0 (API 21) or newer.
 */
package belmevo.app.fundamental.device;

import android.os.Build;

/**
 * 设备系统版本
 */
public class DeviceInfo {
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

/*
 * Callback that receives the downloaded captcha bitmap, or null when the image request failed.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface CaptchaListener {

    /**
     * 如果为null，就没有图片
     */
    void onCaptchaImage(@Nullable Bitmap image);
}

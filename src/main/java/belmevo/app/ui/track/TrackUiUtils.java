/*
 * Static helpers that turn carrier and status codes into display resources for the tracking
 * screens: a rounded color drawable, a carrier logo from bundled assets, a fixed color per status,
 * a square badge bitmap with centered text, and a tracking web address. No state is kept; each
 * call reads shared resources and builds a new object. Color lookup and logo loading log their
 * failures and return a white fallback or null instead of throwing.
 */
package belmevo.app.ui.track;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Locale;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.resource.ResourceHelper;
import belmevo.app.resource2.GlobalExpressStrings;
import belmevo.app.ui.track.di.TrackDependencies;

public class TrackUiUtils {

    /**
     * 获得运输商颜色图片
     *
     * @param carrierCode  运输商
     * @return 运输商颜色的图片资源
     */
    public static Drawable getCarrierColorDrawable(int carrierCode) {
        // The carrier code is mapped to a lookup key, then to a hex color string that is expected
        // without a leading '#'.
        String colorCode = GlobalExpressStrings.iconBgColor.lookupValue(ResourceHelper.carrierKey(carrierCode));
        // Empty or null lookups fall back to white, so an unknown carrier still gets a drawable.
        if (TextUtils.isEmpty(colorCode)) {
            Logger2.error("TrackUIUtils", "获得运输商颜色为空 %d", carrierCode);
            colorCode = "ffffff";
        }

        // Locale.ENGLISH keeps the formatting fixed. For example, "ffffff" becomes "#ffffff" and
        // parses to opaque white.
        return belmevo.app.ui.base.misc.ResourceHelper.createRoundedDrawable(Color.parseColor(String.format(Locale.ENGLISH, "#%s", colorCode)));
    }

    // Postal Drawables

    /** 载入邮政图标 */
    public static Drawable loadPostalLogo(int carrierId) {
        // Ids below 10000 get one leading zero: 3011 maps to postal_logo/03011.jpg, and 12345 maps
        // to postal_logo/12345.jpg.
        String assetFilePath = "postal_logo/"
                + ((carrierId < 10000) ? ("0" + String.valueOf(carrierId)) : String.valueOf(carrierId)) + ".jpg";
        Drawable iconDrawable = null;
        try (InputStream assetStream = AppEnvironment.getContext().getAssets()
                            .open(assetFilePath)) {
            // try-with-resources closes the asset stream; on any failure the method logs and
            // returns null, so callers must handle a missing logo.
            iconDrawable = Drawable.createFromStream(assetStream,
                    null);
        } catch (Exception e) {
            Logger2.error("TrackUIUtils", "获得Drawable失败,Error:%s", e);
        }
        return iconDrawable;
    }

    /**
     * 获得状态颜色
     *
     * @param state 状态码
     * @return 颜色
     */
    public static int getStatusColor(int state) {
        int stateColor;
        // Only the listed codes have their own color; any other value gets the same color as 30.
        switch (state) {
            case 0:
                stateColor = Color.parseColor("#6f6f6f");
                break;
            case 10:
                stateColor = Color.parseColor("#3e7db9");
                break;
            case 20:
                stateColor = Color.parseColor("#8b1233");
                break;
            case 30:
                stateColor = Color.parseColor("#002b73");
                break;
            case 35:
                stateColor = Color.parseColor("#b52a1b");
                break;
            case 40:
                stateColor = Color.parseColor("#007a00");
                break;
            case 50:
                stateColor = Color.parseColor("#bd6800");
                break;
            default:
                stateColor = Color.parseColor("#002b73");
                break;
        }

        return stateColor;
    }

    public static Bitmap createIconBitmap(int statusCode) {
        // Both sides use the same dimension, so the badge is square. This ResourceHelper is the
        // ui.base.misc one, while getIconFont, getPSColor and getCarrierCode come from the
        // imported resource package.
        Bitmap newBmp = Bitmap.createBitmap(belmevo.app.ui.base.misc.ResourceHelper.getDimensionPixelSize(ResIds.dimen.icon_font_size_40),
                belmevo.app.ui.base.misc.ResourceHelper.getDimensionPixelSize(ResIds.dimen.icon_font_size_40), Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(newBmp);

        Paint mPaint = new Paint();//Paint是画笔类,用来定义一些绘制的样式
        Typeface boldFont = ResourceHelper.getIconFont();

        // 背景矩形
        mPaint.setColor(ResourceHelper.getPSColor(statusCode));
        // One Paint is reused, so the background color must be set and drawn before the paint
        // switches to the white text settings.
        canvas.drawRect(new Rect(0, 0, newBmp.getWidth(), newBmp.getHeight()), mPaint);

        // 字体
        mPaint.setAntiAlias(true); // 消除锯齿
        mPaint.setSubpixelText(true);
        mPaint.setTypeface(boldFont);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffffffff);
        mPaint.setTextSize(belmevo.app.ui.base.misc.ResourceHelper.getDimensionPixelSize(ResIds.dimen.text_size_24));
        mPaint.setTextAlign(Paint.Align.CENTER);

        // 水平居中
        int xPos = (canvas.getWidth() / 2);

        // 垂直居中
        int yPos = (int) ((canvas.getHeight() / 2) - ((mPaint.descent() + mPaint.ascent()) / 2));
        // With center alignment, x is the horizontal middle. The baseline y is h/2 minus the mean
        // of ascent (negative) and descent; for example, h=40, ascent -20 and descent 6 give
        // y=20+7=27.
        canvas.drawText(ResourceHelper.getCarrierCode(statusCode), xPos, yPos, mPaint);

        return newBmp;
    }

    public static String buildTrackUrl(String track) {
        // Joins a fixed base, the language from the screen state held by TrackDependencies, and
        // the track string appended as given, without encoding.
        return "https://www.parcel-site.example/v5/" + TrackDependencies.getInstance().getTrackListStore().getLanguage() + "/app/" + track;
    }
}

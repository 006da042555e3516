/*
 * Static helpers for reading resources and for building simple drawables and color lists. Every
 * resource lookup goes through the Resources of AppEnvironment's context. createRoundedDrawable
 * and createColorStateList combine those lookups with theme colors.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;

import belmevo.app.fundamental.environment.AppEnvironment;
import belmevo.app.uikit.UiResources;
import belmevo.app.uikit.widget.ThemeColorUtils;

public class ResourceHelper
{

    /**
     * Adding 0.5 before the int cast truncates rounds to the nearest pixel for non-negative
     * values: density 1.5 and dp 3 give 4.5 + 0.5 = 5.
     */
    public static int dpToPx(int dp)
    {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 获取资源操作的实例
     */
    public static Resources getResources()
    {
        return AppEnvironment.getContext().getResources();
    }

    /**
     * 获取资源中的string
     */
    public static String getString(int resId)
    {
        return getResources().getString(resId);
    }

    /**
     * 获取dimension资源
     */
    public static int getDimensionPixelSize(int resId)
    {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * 直接获取drawable资源
     */
    public static Drawable getDrawable(int resId)
    {
        return getResources().getDrawable(resId);
    }

    /**
     * 直接获取color资源,
     */
    public static int getColor(int resId)
    {
        return getResources().getColor(resId);
    }

    public static Drawable createRoundedDrawable(int color)
    {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is read from the corner_radius dimension in pixels, and all four corners use
        // that same radius.
        drawable.setCornerRadius(getDimensionPixelSize(UiResources.Dimen.corner_radius));
        drawable.setColor(color);
        return drawable;
    }

    public static ColorStateList createColorStateList(@NonNull Context context)
    {
        // ColorStateList picks the first state set that matches, so order matters: disabled is
        // checked before pressed, and EMPTY_STATE_SET, which matches any state, must stay last as
        // the fallback.
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int accent = ThemeColorUtils.getThemeAttrColor(context, UiResources.Attr.colorAccent);
        int highlight = ThemeColorUtils.getThemeAttrColor(context, UiResources.Attr.colorControlHighlight);
        int normal = ThemeColorUtils.getThemeAttrColor(context, UiResources.Attr.colorButtonNormal);

        states[0] = ThemeColorUtils.DISABLED_STATE_SET;
        colors[0] = normal;

        states[1] = ThemeColorUtils.PRESSED_STATE_SET;
        // compositeColors lays the highlight color over the accent, which gives pressed and
        // focused the same blended color.
        colors[1] = ColorUtils.compositeColors(highlight, accent);

        states[2] = ThemeColorUtils.FOCUSED_STATE_SET;
        colors[2] = ColorUtils.compositeColors(highlight, accent);

        states[3] = ThemeColorUtils.EMPTY_STATE_SET;
        colors[3] = accent;

        return new ColorStateList(states, colors);
    }
}

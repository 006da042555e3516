package belmevo.app.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads colours from the current theme and holds the view state sets used for tint lists.
 */
public class ThemeColorUtils {
    public static final int[] DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * The colour the context's theme gives the attribute, 0 when the theme does not set it.
     */
    public static int getThemeAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}

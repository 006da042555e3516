/*
 * A LinearLayout whose measured width is forced to the smaller of two values: the default
 * display's pixel width and the track_main_land_content_width dimension. It ignores the width the
 * parent offers, and height is measured as the parent asks.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import belmevo.app.uikit.UiResources;

public class MyLinerLayout extends LinearLayout {
    public MyLinerLayout(Context context) {
        super(context);
    }

    public MyLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        // For example, a 1080 px display with a 720 px dimension gives an exact width of 720,
        // while a 600 px display gives an exact width of 600.
        if (width < getResources().getDimensionPixelSize(UiResources.Dimen.track_main_land_content_width)) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        } else {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(UiResources.Dimen.track_main_land_content_width), MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }
}

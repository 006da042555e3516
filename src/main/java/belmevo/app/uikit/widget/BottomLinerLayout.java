/*
 * Adds no behaviour to LinearLayout: each of the three constructors hands its arguments straight
 * to the matching superclass constructor, so children are measured and laid out exactly as in a
 * LinearLayout.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of operation buttons at the bottom of a screen.
 */
public class BottomLinerLayout extends LinearLayout {
    public BottomLinerLayout(Context context) {
        super(context);
    }

    public BottomLinerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLinerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

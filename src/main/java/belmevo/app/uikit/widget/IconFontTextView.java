package belmevo.app.uikit.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import belmevo.app.resource.ResourceHelper;

/**
 * A TextView drawn with the app's icon font (assets/fonts/17icon.ttf). Icons are given as the hex
 * code of their glyph, e.g. "f01b".
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(ResourceHelper.getIconFont());
    }

    /**
     * Shows the glyph with the given hex code; null or empty clears the text.
     */
    public void setIconFontText(String hexCode) {
        if (TextUtils.isEmpty(hexCode)) {
            setText(null);
        } else {
            setText(String.valueOf((char) Integer.parseInt(hexCode, 16)));
        }
    }

    /**
     * Switches to the font file at the given assets path.
     */
    public void setTypeFace(String fontPath, Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
    }
}

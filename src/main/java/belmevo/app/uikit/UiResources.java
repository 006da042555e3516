/*
 * Re-exports selected R constants under nested holder classes, so uikit code can name attributes,
 * colours, dimensions, view ids, layouts, styleables and styles through one class. Each field is
 * assigned straight from the R constant it names, and nothing is computed or stored besides.
 */
package belmevo.app.uikit;

import belmevo.app.R;

/**
 * The resource ids the uikit widgets and the shared dialogs read, grouped by type.
 */
public class UiResources {
    /**
     * Theme attribute ids, which are resolved against a theme rather than read as values
     * themselves.
     */
    public static final class Attr {
        public static final int colorAccent = R.attr.colorAccent;
        public static final int colorButtonNormal = R.attr.colorButtonNormal;
        public static final int colorControlHighlight = R.attr.colorControlHighlight;
    }

    /**
     * Colour resource ids, not colour values; the colour comes from resolving them through the
     * resources.
     */
    public static final class Color2 {
        public static final int main_color_500 = R.color.main_color_500;
        public static final int red_500 = R.color.red_500;
        public static final int text_color_black_transparent_12 = R.color.text_color_black_transparent_12;
        public static final int text_color_black_transparent_54 = R.color.text_color_black_transparent_54;
    }

    /**
     * Dimension resource ids; the size itself comes from resolving them.
     */
    public static final class Dimen {
        public static final int corner_radius = R.dimen.corner_radius;
        public static final int list_item_height_48 = R.dimen.list_item_height_48;
        public static final int track_main_land_content_width = R.dimen.track_main_land_content_width;
    }

    /**
     * View ids, to look up views inside inflated layouts.
     */
    public static final class Id {
        public static final int iv_normal_refresh_footer_chrysanthemum = R.id.iv_normal_refresh_footer_chrysanthemum;
        public static final int root = R.id.root;
        public static final int tv_normal_refresh_footer_status = R.id.tv_normal_refresh_footer_status;
        public static final int view1 = R.id.view1;
        public static final int view2 = R.id.view2;
        public static final int view3 = R.id.view3;
        public static final int view4 = R.id.view4;
    }

    /**
     * Layout resource ids, for inflating.
     */
    public static final class Layout {
        public static final int loading = R.layout.loading;
        public static final int view_normal_refresh_footer = R.layout.view_normal_refresh_footer;
    }

    /**
     * The int[] fields refer to R's own arrays, not copies, and list a styleable's attributes.
     * Each int field beside them is an index into such an array, used to read one attribute from
     * the values obtained for it.
     */
    public static final class Styleable {
        public static final int[] MaterialProgressBar = R.styleable.MaterialProgressBar;
        public static final int MaterialProgressBar_backgroundColour = R.styleable.MaterialProgressBar_backgroundColour;
        public static final int MaterialProgressBar_duration = R.styleable.MaterialProgressBar_duration;
        public static final int MaterialProgressBar_progressColour = R.styleable.MaterialProgressBar_progressColour;
        public static final int[] YQEditText = R.styleable.YQEditText;
        public static final int YQEditText_edit_text_iconFont = R.styleable.YQEditText_edit_text_iconFont;
        public static final int YQEditText_enableResend = R.styleable.YQEditText_enableResend;
        public static final int YQEditText_hint = R.styleable.YQEditText_hint;
        public static final int YQEditText_isPassword = R.styleable.YQEditText_isPassword;
    }

    /**
     * Style resource ids.
     */
    public static final class styles {
        public static final int YqDialogStyle = R.style.YqDialogStyle;
        public static final int MyProgressDialogTheme = R.style.MyProgressDialogTheme;
    }
}

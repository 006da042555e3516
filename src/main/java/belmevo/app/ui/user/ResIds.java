package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Resource ids that the account screens' text helpers read, as named in their code.
 */
public final class ResIds {
    public static final class color {
        public static final int main_color_500 = R.color.main_color_500;
    }
}

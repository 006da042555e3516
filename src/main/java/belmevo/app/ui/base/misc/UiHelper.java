package belmevo.app.ui.base.misc;

/**
 * UI state shared between screens.
 */
public class UiHelper {
    /**
     * Drops the toast that ToastUtil reuses, so the next message builds a new one for the screen
     * that shows it.
     */
    public static void reset() {
        ToastUtil.toast = null;
    }
}

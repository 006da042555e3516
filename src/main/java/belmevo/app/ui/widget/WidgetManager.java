package belmevo.app.ui.widget;

/**
 * The UI widget module as the app component hands it out; WidgetHelper implements it.
 */
public interface WidgetManager {
}

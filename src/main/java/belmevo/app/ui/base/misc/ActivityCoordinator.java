package belmevo.app.ui.base.misc;

/**
 * The UI activity module as the app component hands it out; BaseActivity implements it.
 */
public interface ActivityCoordinator {
}

package belmevo.app.ui.base.misc;

/**
 * The UI dialog module as the app component hands it out; ContextBackend implements it.
 */
public interface DialogController {
}

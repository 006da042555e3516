package belmevo.app.ui.user;

/**
 * Ids of the binding variables that the user screens set by id.
 */
public class BR {
    public static final int viewModel = 6;
}

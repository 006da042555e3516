package belmevo.app.ui.user;

/**
 * Ids of the binding variables that the user screens set by id.
 */
public class BR {
    // The row layouts that the adapters bind by id declare their model variable under id 1.
    public static final int viewModel = 1;
}

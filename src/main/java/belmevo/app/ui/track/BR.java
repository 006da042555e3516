package belmevo.app.ui.track;

/**
 * Ids of the binding variables that the track screens set by id.
 */
public class BR {
    public static final int item = 1;
}

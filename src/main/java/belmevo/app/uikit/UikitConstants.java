package belmevo.app.uikit;

/**
 * Binding ids of the uikit widgets.
 */
public class UikitConstants {
    /**
     * Id of the text property of yq_edit_text's binding (the name table's "editString").
     */
    public static final int VALUE = 2;
}

package belmevo.app.ui.user;

/**
 * Constants of the user module.
 */
public class UserConstants {

    /**
     * Named integer constants; each name states its value, not its use.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_FIVE = 5;
}

package belmevo.app.resource;

/**
 * Key and colour of a record's package state.
 */
public class PackageStateHelper {
    public static String getStateKey(Integer packageState) {
        return ResourceHelper.formatTwoDigits(packageState);
    }

    public static int getStateColor(Integer packageState) {
        return ResourceHelper.getPSColor(packageState);
    }
}

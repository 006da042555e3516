package belmevo.app.resource;

/**
 * Package-state and info-state keys, as the help pages name their sections.
 */
public class TrackStateCodes {
    public static String packageStateKey(int packageState) {
        return ResourceHelper.formatTwoDigits(packageState);
    }

    public static String infoStateKey(int infoState) {
        return ResourceHelper.formatTwoDigits(infoState);
    }
}

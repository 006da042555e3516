/*
 * Marker interface: ActivityTracker ignores activities that implement it, so they never count as
 * resumed.
 */
package belmevo.app.fundamental.activity;

public interface ExcludedActivity {
}

/*
 * Carries no state or behavior, so only its type sets it apart.
 */
package belmevo.app.ui.track.trackresult.detail;

public class EmptyViewModel {

}

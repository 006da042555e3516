/*
 * Implemented by the application object so TrackDependencies can obtain its single shared
 * instance.
 */
package belmevo.app.ui.track.di;

public interface TrackDependenciesProvider {
  TrackDependencies provide();
}

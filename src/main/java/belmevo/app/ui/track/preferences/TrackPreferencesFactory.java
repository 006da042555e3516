/*
 * Supplies TrackScreenState for dependency injection: each get call builds a new instance from the
 * SharedPreferences the provider returns, then runs the members injector on it. The static create
 * is the entry point used to obtain the factory.
 */
package belmevo.app.ui.track.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackPreferencesFactory implements Factory<TrackScreenState> {
  private final MembersInjector<TrackScreenState> membersInjector;
  private final Provider<SharedPreferences> preferencesProvider;

  @Override
  public TrackScreenState get() {
    return createTrackPreferences();
  }

  public TrackPreferencesFactory(MembersInjector<TrackScreenState> membersInjector, Provider<SharedPreferences> preferencesProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is stored and fails
    // later in createTrackPreferences.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public TrackScreenState createTrackPreferences() {
    // Injection runs after construction, so injected members are not yet set inside the
    // TrackScreenState constructor.
    return MembersInjectors.injectMembers(membersInjector, new TrackScreenState (preferencesProvider.get()));
  }

  public static Factory<TrackScreenState> create(MembersInjector<TrackScreenState> membersInjector, Provider<SharedPreferences> preferencesProvider) {
    return new TrackPreferencesFactory(membersInjector, preferencesProvider);
  }
}

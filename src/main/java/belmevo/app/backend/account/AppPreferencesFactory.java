/*
 * Dagger factory that builds AppPreferences from a provided SharedPreferences and runs member
 * injection on the new instance before returning it.
 */
package belmevo.app.backend.account;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppPreferencesFactory implements Factory<AppPreferences> {
  private final MembersInjector<AppPreferences> membersInjector;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public AppPreferencesFactory(
      MembersInjector<AppPreferences> membersInjector,
      Provider<SharedPreferences> sharedPrefsProvider) {
    // The null checks are asserts, so they run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sharedPrefsProvider != null;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * The constructor runs first, then injectMembers fills any injected members and returns that
   * instance, so each get() yields a new, injected AppPreferences.
   */
  @Override
  public AppPreferences get() {
    return MembersInjectors.injectMembers(membersInjector, new AppPreferences(sharedPrefsProvider.get()));
  }

  public static Factory<AppPreferences> create(
      MembersInjector<AppPreferences> membersInjector,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AppPreferencesFactory(membersInjector, sharedPrefsProvider);
  }
}

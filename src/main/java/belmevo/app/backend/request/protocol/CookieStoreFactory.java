/*
 * Dagger factory that creates a CookieStore over the provided SharedPreferences on each get call
 * and then runs the members injector on it, so injected fields of CookieStore or its superclass
 * are filled before it is returned. Both providers must be non-null, but that is checked only by
 * assertions, which run only when assertions are enabled.
 */
package belmevo.app.backend.request.protocol;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CookieStoreFactory implements Factory<CookieStore> {
  private final MembersInjector<CookieStore> membersInjector;
  private final Provider<SharedPreferences> preferences;

  public CookieStoreFactory(MembersInjector<CookieStore> membersInjector,
      Provider<SharedPreferences> preferences) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferences != null;
    this.preferences = preferences;
  }

  @Override
  public CookieStore get() {
    return MembersInjectors.injectMembers(membersInjector, new CookieStore(preferences.get()));
  }

  public static Factory<CookieStore> create(MembersInjector<CookieStore> membersInjector,
      Provider<SharedPreferences> preferences) {
    return new CookieStoreFactory(membersInjector, preferences);
  }
}

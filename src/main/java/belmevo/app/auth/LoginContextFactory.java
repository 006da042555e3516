/*
 * Dagger factory that builds a LoginContext from provided SharedPreferences and then runs its
 * members injector on the new instance.
 */
package belmevo.app.auth;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginContextFactory implements Factory<LoginContext> {
  private final MembersInjector<LoginContext> membersInjector;

  private final Provider<SharedPreferences> preferencesProvider;

  public LoginContextFactory(
      MembersInjector<LoginContext> membersInjector,
      Provider<SharedPreferences> preferencesProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginContext get() {  
    // Each call builds a fresh LoginContext with its own four provider instances and preferences
    // wrapper; injectMembers returns that same instance after injecting its fields.
    return MembersInjectors.injectMembers(
        membersInjector, new LoginContext(preferencesProvider.get()));
  }

  public static Factory<LoginContext> create(
      MembersInjector<LoginContext> membersInjector,
      Provider<SharedPreferences> preferencesProvider) {  
    return new LoginContextFactory(membersInjector, preferencesProvider);
  }
}

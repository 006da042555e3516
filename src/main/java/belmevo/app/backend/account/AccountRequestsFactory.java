/*
 * Dagger factory that builds AccountRequests from a provider of AppPreferences and one of
 * UserConfiguration.
 */
package belmevo.app.backend.account;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountRequestsFactory implements Factory<AccountRequests> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<UserConfiguration> endpointsProvider;

  public AccountRequestsFactory(
      Provider<AppPreferences> prefsProvider, Provider<UserConfiguration> endpointsProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert endpointsProvider != null;
    this.endpointsProvider = endpointsProvider;
  }

  /**
   * Each call asks both providers and constructs a new AccountRequests, with no caching.
   */
  @Override
  public AccountRequests get() {
    return new AccountRequests(
        prefsProvider.get(), endpointsProvider.get());
  }

  public static Factory<AccountRequests> create(
      Provider<AppPreferences> prefsProvider, Provider<UserConfiguration> endpointsProvider) {
    return new AccountRequestsFactory(prefsProvider, endpointsProvider);
  }
}

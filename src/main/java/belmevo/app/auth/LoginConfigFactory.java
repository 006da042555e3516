/*
 * Dagger factory that builds a LoginConfig from a provided NetworkManager and SharedPreferences.
 */
package belmevo.app.auth;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

public final class LoginConfigFactory implements Factory<LoginConfig> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public LoginConfigFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginConfig get() {  
    // Each call builds a new LoginConfig, and each one reparses the cached list and queues its own
    // config request.
    return new LoginConfig(networkManagerProvider.get(), preferencesProvider.get());
  }

  public static Factory<LoginConfig> create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {  
    return new LoginConfigFactory(networkManagerProvider, preferencesProvider);
  }
}

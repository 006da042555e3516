/*
 * A Dagger factory that builds a new VersionChecker on every get() from the current network
 * manager and shared preferences. Because the VersionChecker constructor queues a version request
 * right away, each get() also starts a network check. The asserts reject null providers only when
 * Java assertions are enabled.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

public final class VersionCheckerFactory implements Factory<VersionChecker> {
  private final Provider<NetworkManager> requestManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public VersionCheckerFactory(
      Provider<NetworkManager> requestManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VersionChecker get() {
    return new VersionChecker(requestManagerProvider.get(), preferencesProvider.get());
  }

  public static Factory<VersionChecker> create(
      Provider<NetworkManager> requestManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new VersionCheckerFactory(requestManagerProvider, preferencesProvider);
  }
}

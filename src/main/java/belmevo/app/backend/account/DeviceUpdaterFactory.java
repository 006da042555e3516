/*
 * Dagger factory that builds a new DeviceUpdater on each get() from the HTTP client, request API
 * and header providers. It calls the three-argument constructor, so each updater it builds gets
 * its own private EventBus.
 */
package belmevo.app.backend.account;

import javax.inject.Provider;

import dagger.internal.Factory;
import belmevo.app.backend.request.protocol.RequestHeaders;

public final class DeviceUpdaterFactory implements Factory<DeviceUpdater> {
  private final Provider<UserHttpClient> userProvider;
  private final Provider<AccountRequests> apiProvider;
  private final Provider<RequestHeaders> configurationProvider;

  public DeviceUpdaterFactory(
      Provider<UserHttpClient> userProvider,
      Provider<AccountRequests> apiProvider,
      Provider<RequestHeaders> configurationProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert userProvider != null;
    this.userProvider = userProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DeviceUpdater get() {  
    return createDeviceUpdater();
  }

  public DeviceUpdater createDeviceUpdater() {    
    return new DeviceUpdater(userProvider.get(), apiProvider.get(), configurationProvider.get());
  }

  /**
   * Static entry point that returns the same kind of factory the public constructor builds.
   */
  public static Factory<DeviceUpdater> create(
      Provider<UserHttpClient> userProvider,
      Provider<AccountRequests> apiProvider,
      Provider<RequestHeaders> configurationProvider) {  
    return new DeviceUpdaterFactory(userProvider, apiProvider, configurationProvider);
  }
}

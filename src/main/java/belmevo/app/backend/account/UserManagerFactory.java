/*
 * Dagger factory that constructs a new UserManager on each get() from five providers: request API,
 * headers, device updater, user store and network communicator. It calls the five-argument
 * constructor, so each manager posts its state events on its own private EventBus. The static
 * create method and the public constructor produce the same factory.
 */
package belmevo.app.backend.account;

import javax.inject.Provider;

import dagger.internal.Factory;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class UserManagerFactory implements Factory<UserManager> {
  private final Provider<AccountRequests> userApiProvider;
  private final Provider<RequestHeaders> configurationProvider;
  private final Provider<DeviceUpdater> deviceUpdaterProvider;
  private final Provider<UserInfoStore> userInfoStoreProvider;
  private final Provider<NetworkCommunicator> networkCommunicationProvider;

  public UserManagerFactory(
      Provider<AccountRequests> userApiProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<DeviceUpdater> deviceUpdaterProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<NetworkCommunicator> networkCommunicationProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise a null provider fails
    // only when get() is called.
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert deviceUpdaterProvider != null;
    this.deviceUpdaterProvider = deviceUpdaterProvider;
    assert userInfoStoreProvider != null;
    this.userInfoStoreProvider = userInfoStoreProvider;
    assert networkCommunicationProvider != null;
    this.networkCommunicationProvider = networkCommunicationProvider;
  }

  @Override
  public UserManager get() {  
    return createUserManager();
  }

  public UserManager createUserManager() {    
    // Construction runs UserManager.init, so every get() registers listeners, loads the cached
    // user and sends a device update. Two managers obtained this way each add their own listeners.
    return new UserManager(
        userApiProvider.get(), 
        configurationProvider.get(), 
        deviceUpdaterProvider.get(), 
        userInfoStoreProvider.get(), 
        networkCommunicationProvider.get());
  }

  public static Factory<UserManager> create(
      Provider<AccountRequests> userApiProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<DeviceUpdater> deviceUpdaterProvider,
      Provider<UserInfoStore> userInfoStoreProvider,
      Provider<NetworkCommunicator> networkCommunicationProvider) {  
    return new UserManagerFactory(
        userApiProvider, 
        configurationProvider, 
        deviceUpdaterProvider, 
        userInfoStoreProvider, 
        networkCommunicationProvider);
  }
}

/*
 * Dagger factory that builds a new UserInfoStore on each get(), pulling the HTTP client, request
 * API, header set and preferences from their providers. It calls the four-argument constructor, so
 * every store it builds posts on the default EventBus. The static create method and the public
 * constructor produce the same factory.
 */
package belmevo.app.backend.account;

import javax.inject.Provider;

import dagger.internal.Factory;
import belmevo.app.backend.request.protocol.RequestHeaders;

public final class UserInfoStoreFactory implements Factory<UserInfoStore> {
  private final Provider<UserHttpClient> userProvider;
  private final Provider<AccountRequests> userApiProvider;
  private final Provider<RequestHeaders> configurationProvider;
  private final Provider<AppPreferences> userCacheProvider;

  public UserInfoStoreFactory(
      Provider<UserHttpClient> userProvider,
      Provider<AccountRequests> userApiProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<AppPreferences> userCacheProvider) {  
    // Each assert runs only with assertions enabled; without them, a null provider surfaces as a
    // NullPointerException at get().
    assert userProvider != null;
    this.userProvider = userProvider;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public UserInfoStore get() {  
    return createUserInfoStore();
  }

  public UserInfoStore createUserInfoStore() {    
    return new UserInfoStore(userProvider.get(), userApiProvider.get(), configurationProvider.get(), userCacheProvider.get());
  }

  public static Factory<UserInfoStore> create(
      Provider<UserHttpClient> userProvider,
      Provider<AccountRequests> userApiProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<AppPreferences> userCacheProvider) {  
    return new UserInfoStoreFactory(userProvider, userApiProvider, configurationProvider, userCacheProvider);
  }
}

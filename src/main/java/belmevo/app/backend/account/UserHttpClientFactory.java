/*
 * Dagger factory that builds a new UserHttpClient on each get(). It first constructs the client
 * from the context, header and network-communicator providers, then hands the instance to the
 * members injector so any injected fields are filled in after the constructor has run. A get()
 * call returns the client only once both steps are done.
 */
package belmevo.app.backend.account;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class UserHttpClientFactory implements Factory<UserHttpClient> {
  /**
   * Fills injectable fields on the finished instance; it receives the client only after the
   * constructor has returned.
   */
  private final MembersInjector<UserHttpClient> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RequestHeaders> configurationProvider;
  private final Provider<NetworkCommunicator> networkCommunicationProvider;

  public UserHttpClientFactory(
      MembersInjector<UserHttpClient> membersInjector,
      Provider<Context> contextProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<NetworkCommunicator> networkCommunicationProvider) {  
    // These asserts take effect only when assertions are enabled; without them a null argument
    // surfaces later, as a NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert networkCommunicationProvider != null;
    this.networkCommunicationProvider = networkCommunicationProvider;
  }

  @Override
  public UserHttpClient get() {  
    return createUserHttpClient();
  }

  public UserHttpClient createUserHttpClient() {    
    // injectMembers returns the same instance it was given, so the caller receives the fully
    // injected client.
    return MembersInjectors.injectMembers(
        membersInjector, 
        new UserHttpClient(
            contextProvider.get(), 
            configurationProvider.get(), 
            networkCommunicationProvider.get()));
  }

  public static Factory<UserHttpClient> create(
      MembersInjector<UserHttpClient> membersInjector,
      Provider<Context> contextProvider,
      Provider<RequestHeaders> configurationProvider,
      Provider<NetworkCommunicator> networkCommunicationProvider) {  
    return new UserHttpClientFactory(membersInjector, contextProvider, configurationProvider, networkCommunicationProvider);
  }
}

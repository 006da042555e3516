package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new NetworkManager, and with it a new request queue and cookie
 * store, on each get(), from the current context and communicator providers.
 */
public final class NetworkManagerFactory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkCommunicator> communicatorProvider;

  public NetworkManagerFactory(Provider<Context> contextProvider,
      Provider<NetworkCommunicator> communicatorProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails later, when
    // get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
  }

  @Override
  public NetworkManager get() {
    return new NetworkManager(contextProvider.get(), communicatorProvider.get());
  }

  public static Factory<NetworkManager> create(Provider<Context> contextProvider,
      Provider<NetworkCommunicator> communicatorProvider) {
    return new NetworkManagerFactory(contextProvider, communicatorProvider);
  }
}

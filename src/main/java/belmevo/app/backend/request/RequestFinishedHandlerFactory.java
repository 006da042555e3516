/*
 * Dagger factory that builds a new RequestFinishedHandler from the provided NetworkCommunicator on
 * each get call, and each new handler registers itself as a listener.
 */
package belmevo.app.backend.request;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class RequestFinishedHandlerFactory implements Factory<RequestFinishedHandler> {
  private final Provider<NetworkCommunicator> provider;

  public RequestFinishedHandlerFactory(Provider<NetworkCommunicator> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RequestFinishedHandler get() {
    return new RequestFinishedHandler(provider.get());
  }

  public static Factory<RequestFinishedHandler> create(Provider<NetworkCommunicator> provider) {
    return new RequestFinishedHandlerFactory(provider);
  }
}

/*
 * Dagger factory for BuyerService. Each get() call pulls a Context, RequestHeaders and
 * NetworkCommunicator from its three providers, constructs a new BuyerService with them, and then
 * runs the members injector on that instance before returning it. Constructor injection therefore
 * always happens before field injection.
 */
package belmevo.app.buyer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class BuyerServiceMembersInjector implements Factory<BuyerService> {
  private final MembersInjector<BuyerService> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<RequestHeaders> backendServiceProvider;
  private final javax.inject.Provider<NetworkCommunicator> networkCommunicationProvider;

  public BuyerServiceMembersInjector(MembersInjector<BuyerService> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RequestHeaders> backendServiceProvider,
      javax.inject.Provider<NetworkCommunicator> networkCommunicationProvider) {
    // These asserts check the arguments only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert backendServiceProvider != null;
    this.backendServiceProvider = backendServiceProvider;
    assert networkCommunicationProvider != null;
    this.networkCommunicationProvider = networkCommunicationProvider;
  }

  @Override
  public BuyerService get() {
    BuyerService pinstance = new BuyerService(contextProvider.get(), backendServiceProvider.get(), networkCommunicationProvider.get());
    // injectMembers injects into pinstance and returns it, so the caller receives the same object
    // built on the line above.
    return MembersInjectors.injectMembers(membersInjector, pinstance);
  }

  /**
   * Static entry point that builds the factory from the same four arguments as the constructor.
   */
  public static Factory<BuyerService> create(MembersInjector<BuyerService> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RequestHeaders> backendServiceProvider,
      javax.inject.Provider<NetworkCommunicator> networkCommunicationProvider) {
    return new BuyerServiceMembersInjector(membersInjector, contextProvider, backendServiceProvider, networkCommunicationProvider);
  }
}

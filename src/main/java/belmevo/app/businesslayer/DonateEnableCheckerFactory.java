/*
 * Dagger factory that builds a new DonateEnableChecker on every get(), taking the track state and
 * network manager from their providers at that moment. The checker may send its request from its
 * constructor, so each get() can start a fresh network call when the launch conditions hold.
 * create() is a static shortcut to the constructor.
 */
package belmevo.app.businesslayer;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.ui.track.preferences.TrackScreenState;

public final class DonateEnableCheckerFactory implements Factory<DonateEnableChecker> {
  private final Provider<TrackScreenState> trackStateProvider;

  private final Provider<NetworkManager> requestQueueProvider;

  public DonateEnableCheckerFactory(
      Provider<TrackScreenState> trackStateProvider, Provider<NetworkManager> requestQueueProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider fails
    // later, at get().
    assert trackStateProvider != null;
    this.trackStateProvider = trackStateProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public DonateEnableChecker get() {
    return new DonateEnableChecker(trackStateProvider.get(), requestQueueProvider.get());
  }

  public static Factory<DonateEnableChecker> create(
      Provider<TrackScreenState> trackStateProvider, Provider<NetworkManager> requestQueueProvider) {
    return new DonateEnableCheckerFactory(trackStateProvider, requestQueueProvider);
  }
}

package belmevo.app.fundamental.NetworkCommunication;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new NetworkCommunicator on each get(); create() hands out one
 * shared factory instance, not one shared communicator.
 */
public final class NetworkCommunicatorFactory implements Factory<NetworkCommunicator> {
  private static final NetworkCommunicatorFactory INSTANCE = new NetworkCommunicatorFactory();

  @Override
  public NetworkCommunicator get() {
    return new NetworkCommunicator();
  }

  public static Factory<NetworkCommunicator> create() {
    return INSTANCE;
  }
}

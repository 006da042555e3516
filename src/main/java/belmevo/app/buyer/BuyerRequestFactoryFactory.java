/*
 * Dagger factory that builds a new BuyerRequestFactory on every get() call, each time asking the
 * provider for the BuyerConfiguration to hand it.
 */
package belmevo.app.buyer;

import dagger.internal.Factory;

public final class BuyerRequestFactoryFactory implements Factory<BuyerRequestFactory> {
  private final javax.inject.Provider<BuyerConfiguration> configurationProvider;

  public BuyerRequestFactoryFactory(javax.inject.Provider<BuyerConfiguration> configurationProvider) {
    // The assert only checks when the JVM runs with assertions enabled.
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public BuyerRequestFactory get() {
    return new BuyerRequestFactory(configurationProvider.get());
  }

  public static Factory<BuyerRequestFactory> create(javax.inject.Provider<BuyerConfiguration> configurationProvider) {
    return new BuyerRequestFactoryFactory(configurationProvider);
  }
}

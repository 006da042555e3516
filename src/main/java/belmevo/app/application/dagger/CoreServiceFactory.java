/*
 * Dagger factory that hands out the BuyerConfiguration returned by AppModule.provideCoreService
 * and rejects null.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.buyer.BuyerConfiguration;

public final class CoreServiceFactory implements Factory<BuyerConfiguration> {
    private final AppModule module;

    public CoreServiceFactory(AppModule module) {
        // When assertions are not enabled, a null module is accepted here and only fails when
        // get() calls it.
        assert module != null;
        this.module = module;
    }

    @Override
    public BuyerConfiguration get() {
        return Preconditions.checkNotNull(module.provideCoreService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BuyerConfiguration> create(AppModule module) {
        return new CoreServiceFactory(module);
    }
}

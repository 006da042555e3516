/*
 * Dagger factory that returns the BackendTrackConfig from AppModule.provideBackendTrackService
 * whenever get() runs.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;

public final class BackendTrackServiceProxyFactory implements Factory<BackendTrackConfig> {
    private final AppModule module;

    public BackendTrackServiceProxyFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BackendTrackConfig get() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message, so this get() never returns null.
        return Preconditions.checkNotNull(module.provideBackendTrackService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static Factory<BackendTrackConfig> create(AppModule module) {
        return new BackendTrackServiceProxyFactory(module);
    }
}

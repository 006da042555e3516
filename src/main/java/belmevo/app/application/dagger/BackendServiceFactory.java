/*
 * Dagger factory that supplies UserConfiguration by calling AppModule.provideBackendService on
 * each get(); create only wraps the constructor.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.backend.account.UserConfiguration;

public final class BackendServiceFactory implements Factory<UserConfiguration> {
    private final AppModule module;

    public BackendServiceFactory(AppModule module) {
        // The assert runs only when Java assertions are enabled; otherwise a null module fails
        // later, inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public UserConfiguration get() {
        return Preconditions.checkNotNull(module.provideBackendService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserConfiguration> create(AppModule module) {
        return new BackendServiceFactory(module);
    }
}

/*
 * Dagger factory that supplies TranslateConfiguration from AppModule.provideTranslateService,
 * passing each get() on to the module.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;

public final class TranslateServiceFactory implements Factory<TranslateConfiguration> {
    private final AppModule module;

    public TranslateServiceFactory(AppModule module) {
        // This assert only checks when assertions are enabled; otherwise a null module shows up as
        // a NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public TranslateConfiguration get() {
        return Preconditions.checkNotNull(module.provideTranslateService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TranslateConfiguration> create(AppModule module) {
        return new TranslateServiceFactory(module);
    }
}

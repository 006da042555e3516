/*
 * Dagger factory that supplies the CaptchaConfiguration from AppModule.provideExtensionService;
 * each get() asks the module again instead of caching the result.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration;

public final class ExtensionServiceFactory implements Factory<CaptchaConfiguration> {
    private final AppModule module;

    public ExtensionServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CaptchaConfiguration get() {
        // A null result from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideExtensionService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CaptchaConfiguration> create(AppModule module) {
        return new ExtensionServiceFactory(module);
    }
}

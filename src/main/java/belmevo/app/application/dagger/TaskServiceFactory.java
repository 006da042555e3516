/*
 * Dagger factory that supplies the PayConfiguration from AppModule.provideTaskService on every
 * get() call.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.pay.PayConfiguration;

public final class TaskServiceFactory implements Factory<PayConfiguration> {
    private final AppModule module;

    public TaskServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PayConfiguration get() {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideTaskService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static Factory<PayConfiguration> create(AppModule module) {
        return new TaskServiceFactory(module);
    }
}

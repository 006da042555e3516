/*
 * Dagger factory that supplies the MsgConfiguration from AppModule.provideBackendMsgService each
 * time get() is called; create is a static shortcut for the constructor.
 */
package belmevo.app.application.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belmevo.app.backend.msg.MsgConfiguration;

public final class BackendMsgServiceFactory implements Factory<MsgConfiguration> {
    private final AppModule module;

    public BackendMsgServiceFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MsgConfiguration get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideBackendMsgService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MsgConfiguration> create(AppModule module) {
        return new BackendMsgServiceFactory(module);
    }
}

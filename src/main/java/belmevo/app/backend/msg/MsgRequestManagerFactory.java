package belmevo.app.backend.msg;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

/**
 * Builds a new MsgRequestManager on every get(). Members are injected after the constructor runs.
 */
public final class MsgRequestManagerFactory implements Factory<MsgRequestManager> {
    private final MembersInjector<MsgRequestManager> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Despite its name, this provider supplies the RequestHeaders given to the manager.
     */
    private final Provider<RequestHeaders> msgConfigurationProvider;

    private final Provider<NetworkCommunicator> networkCommunicationProvider;

    public MsgRequestManagerFactory(
            MembersInjector<MsgRequestManager> membersInjector,
            Provider<Context> contextProvider,
            Provider<RequestHeaders> msgConfigurationProvider,
            Provider<NetworkCommunicator> networkCommunicationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert msgConfigurationProvider != null;
        this.msgConfigurationProvider = msgConfigurationProvider;
        assert networkCommunicationProvider != null;
        this.networkCommunicationProvider = networkCommunicationProvider;
    }

    @Override
    public MsgRequestManager get() {
        return createMsgRequestManager();
    }

    public MsgRequestManager createMsgRequestManager() {
        // Each provider is queried on every call, left to right, so any sharing of instances is up
        // to the providers.
        return MembersInjectors.injectMembers(membersInjector, new MsgRequestManager(contextProvider.get(), msgConfigurationProvider.get(), networkCommunicationProvider.get()));
    }

    public static Factory<MsgRequestManager> create(
            MembersInjector<MsgRequestManager> membersInjector,
            Provider<Context> contextProvider,
            Provider<RequestHeaders> msgConfigurationProvider,
            Provider<NetworkCommunicator> networkCommunicationProvider) {
        return new MsgRequestManagerFactory(membersInjector, contextProvider, msgConfigurationProvider, networkCommunicationProvider);
    }
}

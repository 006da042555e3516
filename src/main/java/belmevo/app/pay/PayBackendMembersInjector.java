/*
 * Dagger-style factory that builds a PayBackend from three providers and then runs member
 * injection on it. create only wraps the providers. Each get or injectInstance call reads every
 * provider, constructs a new PayBackend and passes it through MembersInjectors.injectMembers, so
 * constructor arguments are set before fields are injected.
 */
package belmevo.app.pay;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class PayBackendMembersInjector implements Factory {
    private final MembersInjector<PayBackend> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<RequestHeaders> settingsProvider;
    private final Provider<NetworkCommunicator> networkQueueProvider;

    /**
     * Untyped Factory entry point; each call returns a newly constructed and injected PayBackend,
     * never a cached one.
     */
    @Override
    public Object get() {
        return injectInstance();
    }

    public PayBackendMembersInjector(
            MembersInjector<PayBackend> membersInjector,
            Provider<Context> contextProvider,
            Provider<RequestHeaders> settingsProvider,
            Provider<NetworkCommunicator> networkQueueProvider
    ) {
        // Java assertions fire only when enabled at runtime, so a null provider may otherwise get
        // past here and fail later inside injectInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert networkQueueProvider != null;
        this.networkQueueProvider = networkQueueProvider;
    }

    /**
     * Constructor injection happens first, then member injection on the built object.
     */
    public PayBackend injectInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new PayBackend(
                        contextProvider.get(),
                        settingsProvider.get(),
                        networkQueueProvider.get()
                )
        );
    }

    public static Factory<PayBackend> create(
            MembersInjector<PayBackend> membersInjector,
            Provider<Context> contextProvider,
            Provider<RequestHeaders> settingsProvider,
            Provider<NetworkCommunicator> networkQueueProvider) {
        return new PayBackendMembersInjector(membersInjector, contextProvider, settingsProvider, networkQueueProvider);
    }
}

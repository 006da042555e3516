/*
 * Dagger-style factory that builds a PaymentManager from five providers. create and the
 * constructor only store the providers. Each get or newManager call reads every provider and
 * constructs a new manager, with no member injection step afterwards.
 */
package belmevo.app.pay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import belmevo.app.backend.account.UserManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public final class PaymentManagerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PayBackend> backendProvider;
    private final Provider<PaymentRequestFactory> requestFactoryProvider;
    private final Provider<NetworkCommunicator> networkQueueProvider;
    private final Provider<UserManager> appBackendProvider;

    /**
     * Each call creates a new PaymentManager. Each one adds itself as a request-finished listener
     * on the network queue and builds its own event bus, so repeated calls give managers that all
     * react to finished requests.
     */
    @Override
    public Object get() {
        return newManager();
    }

    public PaymentManagerFactory(
            Provider<Context> contextProvider,
            Provider<PayBackend> backendProvider,
            Provider<PaymentRequestFactory> requestFactoryProvider,
            Provider<NetworkCommunicator> networkQueueProvider,
            Provider<UserManager> appBackendProvider
    ) {
        // These checks run only when assertions are enabled; otherwise a null provider fails later
        // inside newManager.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert backendProvider != null;
        this.backendProvider = backendProvider;
        assert requestFactoryProvider != null;
        this.requestFactoryProvider = requestFactoryProvider;
        assert networkQueueProvider != null;
        this.networkQueueProvider = networkQueueProvider;
        assert appBackendProvider != null;
        this.appBackendProvider = appBackendProvider;
    }

    public PaymentManager newManager() {
        // The argument order must match the PaymentManager constructor: context, backend, request
        // factory, network queue, user manager.
        return new PaymentManager(
                contextProvider.get(),
                backendProvider.get(),
                requestFactoryProvider.get(),
                networkQueueProvider.get(),
                appBackendProvider.get()
        );
    }

    public static Factory<PaymentManager> create(
            Provider<Context> contextProvider,
            Provider<PayBackend> backendProvider,
            Provider<PaymentRequestFactory> requestFactoryProvider,
            Provider<NetworkCommunicator> networkQueueProvider,
            Provider<UserManager> appBackendProvider) {
        return new PaymentManagerFactory(contextProvider, backendProvider, requestFactoryProvider, networkQueueProvider, appBackendProvider);
    }
}

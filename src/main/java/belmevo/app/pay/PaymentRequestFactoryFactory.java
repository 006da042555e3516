/*
 * Dagger-style factory that creates a new PaymentRequestFactory from the configuration provider on
 * each get or newInstance call; create only wraps the provider.
 */
package belmevo.app.pay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRequestFactoryFactory implements Factory {
    private final Provider<PayConfiguration> configProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public PaymentRequestFactoryFactory(
            Provider<PayConfiguration> configProvider
    ) {
        // Checked only when Java assertions are enabled at runtime.
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    public PaymentRequestFactory newInstance() {
        return new PaymentRequestFactory(
                configProvider.get()
        );
    }

    public static Factory<PaymentRequestFactory> create(Provider<PayConfiguration> configProvider) {
        return new PaymentRequestFactoryFactory(configProvider);
    }
}

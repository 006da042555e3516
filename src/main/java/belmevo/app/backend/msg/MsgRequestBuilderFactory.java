package belmevo.app.backend.msg;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() makes a new MsgRequestBuilder bound to whatever configuration the provider returns at
 * that moment.
 */
public final class MsgRequestBuilderFactory implements Factory<MsgRequestBuilder> {
    private final Provider<MsgConfiguration> msgConfigurationProvider;

    public MsgRequestBuilderFactory(Provider<MsgConfiguration> msgConfigurationProvider) {
        // Checked only when assertions are enabled.
        assert msgConfigurationProvider != null;
        this.msgConfigurationProvider = msgConfigurationProvider;
    }

    @Override
    public MsgRequestBuilder get() {
        return newMsgRequestBuilder();
    }

    public MsgRequestBuilder newMsgRequestBuilder() {
        return new MsgRequestBuilder(msgConfigurationProvider.get());
    }

    public static Factory<MsgRequestBuilder> create(Provider<MsgConfiguration> msgConfigurationProvider) {
        return new MsgRequestBuilderFactory(msgConfigurationProvider);
    }

}

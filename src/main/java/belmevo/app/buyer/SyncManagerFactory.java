/*
 * Dagger factory that builds SyncManager from five providers. get() and createSyncManager() each
 * construct a new instance on every call and cache nothing, and create() is the static entry
 * point. The UserManager provider is queried twice per build, so whether both arguments are the
 * same object depends on that provider's scope.
 */
package belmevo.app.buyer;

import dagger.internal.Factory;
import javax.inject.Provider;
import belmevo.app.backend.account.UserManager;
import belmevo.app.trackrecorddal.TrackRecordStore;

public final class SyncManagerFactory implements Factory {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<BuyerRequestFactory> requestFactoryProvider;
    private final Provider<BuyerService> buyerServiceProvider;
    private final Provider<BuyerConfiguration> configurationProvider;
    private final Provider<TrackRecordStore> trackRecordStoreProvider;

    @Override
    public Object get() {
        return createSyncManager();
    }

    public SyncManagerFactory(Provider<UserManager> userManagerProvider, Provider<BuyerRequestFactory> requestFactoryProvider, Provider<BuyerService> buyerServiceProvider, Provider<BuyerConfiguration> configurationProvider, Provider<TrackRecordStore> trackRecordStoreProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later at build time.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert requestFactoryProvider != null;
        this.requestFactoryProvider = requestFactoryProvider;
        assert buyerServiceProvider != null;
        this.buyerServiceProvider = buyerServiceProvider;
        assert configurationProvider != null;
        this.configurationProvider = configurationProvider;
        assert trackRecordStoreProvider != null;
        this.trackRecordStoreProvider = trackRecordStoreProvider;
    }

    public SyncManager createSyncManager() {
        // The argument order follows SyncManager's six-parameter constructor, which takes a
        // UserManager both first and last.
        return new SyncManager(userManagerProvider.get(), requestFactoryProvider.get(), buyerServiceProvider.get(), configurationProvider.get(), trackRecordStoreProvider.get(), userManagerProvider.get());
    }

    public static Factory<SyncManager> create(Provider<UserManager> userManagerProvider, Provider<BuyerRequestFactory> requestFactoryProvider, Provider<BuyerService> buyerServiceProvider, Provider<BuyerConfiguration> configurationProvider, Provider<TrackRecordStore> trackRecordStoreProvider) {
        return new SyncManagerFactory(userManagerProvider, requestFactoryProvider, buyerServiceProvider, configurationProvider, trackRecordStoreProvider);
    }
}

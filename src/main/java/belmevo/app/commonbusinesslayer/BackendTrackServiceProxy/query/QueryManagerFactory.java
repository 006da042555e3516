package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.trackrecorddal.TrackRecordStore;

@SuppressWarnings("unchecked")
public final class QueryManagerFactory implements Factory<TrackQueryManager> {
    private final Provider<NetworkManager> networkProvider;

    private final Provider<TrackRecordStore> recordDaoProvider;

    private final Provider<BackendTrackConfig> settingsProvider;

    public QueryManagerFactory(Provider<NetworkManager> networkProvider, Provider<TrackRecordStore> recordDaoProvider, Provider<BackendTrackConfig> settingsProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, inside
        // get().
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert recordDaoProvider != null;
        this.recordDaoProvider = recordDaoProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public TrackQueryManager get() {
        return new TrackQueryManager(networkProvider.get(), recordDaoProvider.get(), settingsProvider.get());
    }

    public static Factory<TrackQueryManager> create(Provider<NetworkManager> networkProvider, Provider<TrackRecordStore> recordDaoProvider, Provider<BackendTrackConfig> settingsProvider) {
        return new QueryManagerFactory(networkProvider, recordDaoProvider, settingsProvider);
    }
}

/*
 * Dagger factory that builds a TrackRecordStore from the provided Context, using the store's
 * default database name and private EventBus.
 */
package belmevo.app.trackrecorddal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackRecordStore_Factory implements Factory {
    private final Provider<Context> contextProvider;

    public TrackRecordStore_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return newStore();
    }

    public TrackRecordStore newStore() {
        // Each call constructs a new store with its own cache and bus rather than reusing one.
        return new TrackRecordStore(contextProvider.get());
    }


    public static Factory<TrackRecordStore> create(Provider<Context> contextProvider) {
        return new TrackRecordStore_Factory(contextProvider);
    }

}

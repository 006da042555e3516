/*
 * Dagger factory that builds a new AppIndexingUpdater from the provided record store on every
 * get(). Because the updater registers itself with the store in its constructor, each call
 * registers one more updater with that store.
 */
package belmevo.app.businesslayer.appindexing;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.trackrecorddal.TrackRecordStore;

public final class AppIndexingUpdaterFactory implements Factory<AppIndexingUpdater> {
  private final Provider<TrackRecordStore> trackRecordDaoProvider;

  public AppIndexingUpdaterFactory(Provider<TrackRecordStore> trackRecordDaoProvider) {
    assert trackRecordDaoProvider != null;
    this.trackRecordDaoProvider = trackRecordDaoProvider;
  }

  @Override
  public AppIndexingUpdater get() {
    return new AppIndexingUpdater(trackRecordDaoProvider.get());
  }

  public static Factory<AppIndexingUpdater> create(Provider<TrackRecordStore> trackRecordDaoProvider) {
    return new AppIndexingUpdaterFactory(trackRecordDaoProvider);
  }
}

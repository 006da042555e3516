/*
 * Dependency-injection factory that builds a TranslateManager from three providers. Each get call
 * pulls a fresh store, network client and configuration from the providers and constructs a new
 * manager through the constructor that creates its own token manager and uses the default event
 * bus. The static create method is the usual way to obtain a factory, and the constructor's null
 * checks on the providers run only when Java assertions are enabled.
 */
package belmevo.app.commonbusinesslayer.Translate.tasks;

import javax.inject.Provider;

import dagger.internal.Factory;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.trackrecorddal.TrackRecordStore;

public final class TranslateManagerFactory implements Factory<TranslateManager> {
  private final Provider<TrackRecordStore> trackRecordDaoProvider;

  private final Provider<NetworkManager> networkClientProvider;

  private final Provider<TranslateConfiguration> settingsProvider;

  public TranslateManagerFactory(
      Provider<TrackRecordStore> trackRecordDaoProvider,
      Provider<NetworkManager> networkClientProvider,
      Provider<TranslateConfiguration> settingsProvider) {
    assert trackRecordDaoProvider != null;
    this.trackRecordDaoProvider = trackRecordDaoProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TranslateManager get() {
    return createTranslateManager();
  }

  public TranslateManager createTranslateManager() {
    return new TranslateManager(
        trackRecordDaoProvider.get(), networkClientProvider.get(), settingsProvider.get());
  }

  public static Factory<TranslateManager> create(
      Provider<TrackRecordStore> trackRecordDaoProvider,
      Provider<NetworkManager> networkClientProvider,
      Provider<TranslateConfiguration> settingsProvider) {
    return new TranslateManagerFactory(
        trackRecordDaoProvider, networkClientProvider, settingsProvider);
  }
}

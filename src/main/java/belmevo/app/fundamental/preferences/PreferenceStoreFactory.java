/*
 * Dagger factory that builds a PreferenceStore over the SharedPreferences from its provider and
 * then runs the members injector on that new instance.
 */
package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() constructs a new store over the provided preferences.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final MembersInjector<PreferenceStore> membersInjector;
  private final Provider<SharedPreferences> preferences;

  public PreferenceStoreFactory(MembersInjector<PreferenceStore> membersInjector,
      Provider<SharedPreferences> preferences) {
    // These asserts only run when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferences != null;
    this.preferences = preferences;
  }

  @Override
  public PreferenceStore get() {
    // The provider is asked again on every call. Member injection runs after the constructor, so
    // injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new PreferenceStore(preferences.get()));
  }

  public static Factory<PreferenceStore> create(MembersInjector<PreferenceStore> membersInjector,
      Provider<SharedPreferences> preferences) {
    return new PreferenceStoreFactory(membersInjector, preferences);
  }
}

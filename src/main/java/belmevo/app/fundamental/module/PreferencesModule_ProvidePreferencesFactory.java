/*
 * Dagger factory that hands out the SharedPreferences held by an AppContextHolder, asking the
 * holder anew on each get().
 */
package belmevo.app.fundamental.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.fundamental.app.AppContextHolder;

public final class PreferencesModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final AppContextHolder module;

  public PreferencesModule_ProvidePreferencesFactory(AppContextHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // If getPreferences returns null, this throws a NullPointerException with this message; a
    // non-null value is returned unchanged.
    return Preconditions.checkNotNull(
        module.getPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned under the Factory type.
   */
  public static Factory<SharedPreferences> create(AppContextHolder module) {
    return new PreferencesModule_ProvidePreferencesFactory(module);
  }
}

/*
 * Dagger factory that hands out the Context held by an AppContextHolder, asking the holder again
 * on every get() call.
 */
package belmevo.app.fundamental.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belmevo.app.fundamental.app.AppContextHolder;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final AppContextHolder module;

  public ContextModule_ProvideContextFactory(AppContextHolder module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // If the holder returns null, this throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextHolder module) {
    return new ContextModule_ProvideContextFactory(module);
  }
}

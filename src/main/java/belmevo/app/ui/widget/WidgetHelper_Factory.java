/*
 * Dagger factory that builds a WidgetHelper from a Context provider: create wraps the provider,
 * and each get or createInstance call asks it for a Context and constructs a new WidgetHelper.
 */
package belmevo.app.ui.widget;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WidgetHelper_Factory implements Factory {
  private final Provider<Context> provider;

  @Override
  public Object get() {
    return createInstance();
  }

  public WidgetHelper_Factory(Provider<Context> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public WidgetHelper createInstance() {
    return new WidgetHelper(provider.get());
  }

  public static Factory<WidgetHelper> create(Provider<Context> provider) {
    return new WidgetHelper_Factory(provider);
  }
}

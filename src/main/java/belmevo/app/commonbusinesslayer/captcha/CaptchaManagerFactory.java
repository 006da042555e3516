/*
 * A Dagger factory that creates a CaptchaManager on each get() through its public constructor, so
 * every instance gets its own new Volley queue. The members injector then fills the new object's
 * injectable members before it is returned. The asserts check the providers only when Java
 * assertions are enabled.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

public final class CaptchaManagerFactory implements Factory<CaptchaManager> {
  private final MembersInjector<CaptchaManager> membersInjectorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> requestManagerProvider;

  private final Provider<CaptchaConfiguration> configProvider;

  public CaptchaManagerFactory(
      MembersInjector<CaptchaManager> membersInjectorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> requestManagerProvider,
      Provider<CaptchaConfiguration> configProvider) {
    assert membersInjectorProvider != null;
    this.membersInjectorProvider = membersInjectorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public CaptchaManager get() {
    // Construction comes first and injection second, so constructor code cannot see injected
    // members yet. injectMembers returns the same instance after applying the injector.
    return MembersInjectors.injectMembers(membersInjectorProvider,
        new CaptchaManager(contextProvider.get(), requestManagerProvider.get(), configProvider.get()));
  }

  public static Factory<CaptchaManager> create(
      MembersInjector<CaptchaManager> membersInjectorProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> requestManagerProvider,
      Provider<CaptchaConfiguration> configProvider) {
    return
        new CaptchaManagerFactory(
            membersInjectorProvider,
            contextProvider,
            requestManagerProvider,
            configProvider);
  }
}

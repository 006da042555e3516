/*
 * Dagger factory that builds a new RequestHeaders from the provided CookieStore on each get call,
 * so each instance reloads the saved cookie string when it is created.
 */
package belmevo.app.backend.request.protocol;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestHeadersFactory implements Factory<RequestHeaders> {
  private final Provider<CookieStore> provider;

  public RequestHeadersFactory(Provider<CookieStore> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RequestHeaders get() {
    return new RequestHeaders(provider.get());
  }

  public static Factory<RequestHeaders> create(Provider<CookieStore> provider) {
    return new RequestHeadersFactory(provider);
  }
}

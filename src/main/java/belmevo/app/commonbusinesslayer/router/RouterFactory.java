/*
 * Factory whose shared instance builds a new Router on every get call, so each call rereads the
 * default router XML asset.
 */
package belmevo.app.commonbusinesslayer.router;

import dagger.internal.Factory;

public final class RouterFactory implements Factory {
  private static final RouterFactory instance = new RouterFactory();

  @Override
  public Object get() {
    return createRouter();
  }

  public Router createRouter() {
    return new Router();
  }

  public static Factory<Router> getInstance() {
    return instance;
  }
}

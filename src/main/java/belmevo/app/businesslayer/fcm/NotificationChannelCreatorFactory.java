/*
 * Dagger factory that makes a new NotificationChannelCreator from the provided context on every
 * get(). The creator does its work in its constructor, so each get() repeats the channel lookup,
 * and the channel is created only while it is missing.
 */
package belmevo.app.businesslayer.fcm;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationChannelCreatorFactory implements Factory<NotificationChannelCreator> {
  private final Provider<Context> contextProvider;

  public NotificationChannelCreatorFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationChannelCreator get() {
    return new NotificationChannelCreator(contextProvider.get());
  }

  public static Factory<NotificationChannelCreator> create(Provider<Context> contextProvider) {
    return new NotificationChannelCreatorFactory(contextProvider);
  }
}

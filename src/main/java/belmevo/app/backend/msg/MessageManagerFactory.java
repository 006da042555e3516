/*
 * Creates MessageManager objects for Dagger from four providers, one for each constructor
 * argument. get() and newInstance() both call every provider and construct a new manager, so each
 * call opens its own database builder and registers a new manager with the account. The factory
 * stores only the providers and keeps no instance.
 */
package belmevo.app.backend.msg;

import android.content.Context;

import belmevo.app.backend.account.UserManager;

public final class MessageManagerFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<MsgRequestBuilder> serviceProvider;
  private final javax.inject.Provider<MsgRequestManager> requestQueueProvider;
  private final javax.inject.Provider<UserManager> accountProvider;
  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public MessageManagerFactory(javax.inject.Provider<MsgRequestBuilder> serviceProvider,
                              javax.inject.Provider<MsgRequestManager> requestQueueProvider,
                              javax.inject.Provider<UserManager> accountProvider,
                              javax.inject.Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are
    // accepted here.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public MessageManager newInstance() {
    // The provider order matches the MessageManager constructor: builder, request manager, user
    // manager, context.
    return new MessageManager(serviceProvider.get(), requestQueueProvider.get(), accountProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that returns the same factory as the public constructor.
   */
  public static dagger.internal.Factory<MessageManager> create(
      javax.inject.Provider<MsgRequestBuilder> serviceProvider,
      javax.inject.Provider<MsgRequestManager> requestQueueProvider,
      javax.inject.Provider<UserManager> accountProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new MessageManagerFactory(serviceProvider, requestQueueProvider, accountProvider, contextProvider);
  }
}

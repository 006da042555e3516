/*
 * Builds a UserDependencies from nineteen javax.inject Providers, one for each constructor
 * argument, through the dagger Factory interface. The constructor and the static create both take
 * the providers in the same order as the UserDependencies constructor and keep them in final
 * fields. Nothing is fetched until get is called. Each get then asks every provider for a value
 * and passes the values straight into the constructor. Whether the parts are shared between calls
 * depends entirely on how each provider behaves.
 */
package belmevo.app.ui.user.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import belmevo.app.auth.LoginConfig;
import belmevo.app.auth.LoginContext;
import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.UserHttpClient;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.commonbusinesslayer.Translate.LanguageTranslator;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.pay.PaymentManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.SuggestionIndex;
import belmevo.app.ui.base.misc.LocaleActivityCallbacks;
import belmevo.app.ui.base.misc.VersionUpdateChecker;

/**
 * Final, so the only ways to obtain one are the constructor and create.
 */
public final class UserDependenciesFactory implements Factory<UserDependencies> {
  /**
   * Fields are named after the UserDependencies parameters they feed, so a PreferenceStore sits in
   * executorProvider; renaming one side without the other does not change behaviour, only
   * readability.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ResourceManager> configStoreProvider;

  private final Provider<VersionChecker> versionControlProvider;

  private final Provider<UserHttpClient> dataStoreProvider;

  private final Provider<UserManager> requestSenderProvider;

  private final Provider<LocaleActivityCallbacks> navigatorProvider;

  private final Provider<AccountRequests> networkClientProvider;

  private final Provider<PreferenceStore> executorProvider;

  private final Provider<AppPreferences> serviceProviderProvider;

  private final Provider<RequestHeaders> cacheManagerProvider;

  private final Provider<TranslateManager> translationCacheProvider;

  private final Provider<VersionUpdateChecker> viewFactoryProvider;

  private final Provider<LoginContext> eventBusProvider;

  private final Provider<LanguageTranslator> translatorProvider;

  private final Provider<SuggestionIndex> preferencesProvider;

  private final Provider<DialogManager> clockProvider;

  private final Provider<MessageManager> messageBusProvider;

  private final Provider<LoginConfig> loggerProvider;

  private final Provider<PaymentManager> resourceCacheProvider;

  /**
   * Parameter order mirrors the UserDependencies constructor; adding a dependency means adding it
   * to both parameter lists, the fields, get and create.
   */
  public UserDependenciesFactory(
      Provider<Context> contextProvider,
      Provider<ResourceManager> configStoreProvider,
      Provider<VersionChecker> versionControlProvider,
      Provider<UserHttpClient> dataStoreProvider,
      Provider<UserManager> requestSenderProvider,
      Provider<LocaleActivityCallbacks> navigatorProvider,
      Provider<AccountRequests> networkClientProvider,
      Provider<PreferenceStore> executorProvider,
      Provider<AppPreferences> serviceProviderProvider,
      Provider<RequestHeaders> cacheManagerProvider,
      Provider<TranslateManager> translationCacheProvider,
      Provider<VersionUpdateChecker> viewFactoryProvider,
      Provider<LoginContext> eventBusProvider,
      Provider<LanguageTranslator> translatorProvider,
      Provider<SuggestionIndex> preferencesProvider,
      Provider<DialogManager> clockProvider,
      Provider<MessageManager> messageBusProvider,
      Provider<LoginConfig> loggerProvider,
      Provider<PaymentManager> resourceCacheProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, with a NullPointerException, the first time get is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert versionControlProvider != null;
    this.versionControlProvider = versionControlProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert requestSenderProvider != null;
    this.requestSenderProvider = requestSenderProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert serviceProviderProvider != null;
    this.serviceProviderProvider = serviceProviderProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert translationCacheProvider != null;
    this.translationCacheProvider = translationCacheProvider;
    assert viewFactoryProvider != null;
    this.viewFactoryProvider = viewFactoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert translatorProvider != null;
    this.translatorProvider = translatorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert messageBusProvider != null;
    this.messageBusProvider = messageBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert resourceCacheProvider != null;
    this.resourceCacheProvider = resourceCacheProvider;
  }

  /**
   * Builds a fresh UserDependencies on every call instead of caching one, so two calls give two
   * distinct holders.
   */
  @Override
  public UserDependencies get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. If any
    // provider throws, the ones before it have already run, but no UserDependencies is created.
    return new UserDependencies(
        contextProvider.get(),
        configStoreProvider.get(),
        versionControlProvider.get(),
        dataStoreProvider.get(),
        requestSenderProvider.get(),
        navigatorProvider.get(),
        networkClientProvider.get(),
        executorProvider.get(),
        serviceProviderProvider.get(),
        cacheManagerProvider.get(),
        translationCacheProvider.get(),
        viewFactoryProvider.get(),
        eventBusProvider.get(),
        translatorProvider.get(),
        preferencesProvider.get(),
        clockProvider.get(),
        messageBusProvider.get(),
        loggerProvider.get(),
        resourceCacheProvider.get());
  }

  /**
   * Static entry point that returns the instance typed as the dagger Factory interface, so callers
   * depend only on get.
   */
  public static Factory<UserDependencies> create(
      Provider<Context> contextProvider,
      Provider<ResourceManager> configStoreProvider,
      Provider<VersionChecker> versionControlProvider,
      Provider<UserHttpClient> dataStoreProvider,
      Provider<UserManager> requestSenderProvider,
      Provider<LocaleActivityCallbacks> navigatorProvider,
      Provider<AccountRequests> networkClientProvider,
      Provider<PreferenceStore> executorProvider,
      Provider<AppPreferences> serviceProviderProvider,
      Provider<RequestHeaders> cacheManagerProvider,
      Provider<TranslateManager> translationCacheProvider,
      Provider<VersionUpdateChecker> viewFactoryProvider,
      Provider<LoginContext> eventBusProvider,
      Provider<LanguageTranslator> translatorProvider,
      Provider<SuggestionIndex> preferencesProvider,
      Provider<DialogManager> clockProvider,
      Provider<MessageManager> messageBusProvider,
      Provider<LoginConfig> loggerProvider,
      Provider<PaymentManager> resourceCacheProvider) {
    // Passes every provider through in the same order and does no other work, so create and the
    // constructor behave the same.
    return new UserDependenciesFactory(
        contextProvider,
        configStoreProvider,
        versionControlProvider,
        dataStoreProvider,
        requestSenderProvider,
        navigatorProvider,
        networkClientProvider,
        executorProvider,
        serviceProviderProvider,
        cacheManagerProvider,
        translationCacheProvider,
        viewFactoryProvider,
        eventBusProvider,
        translatorProvider,
        preferencesProvider,
        clockProvider,
        messageBusProvider,
        loggerProvider,
        resourceCacheProvider);
  }
}

/*
 * Builds and holds the app's object graph. The nested builder collects two modules, and the
 * constructor runs initialize once. Initialize creates one provider per bound type, in dependency
 * order, and each public accessor just returns that provider's get(). Most providers are wrapped
 * in DoubleCheck, so the object is built on first request and the same instance is reused for the
 * life of this component; a few configuration and store providers are left unwrapped and build a
 * new object on each get. Context and SharedPreferences come from the AppContextHolder module, and
 * the configuration objects come from AppModule.
 */
package belmevo.app.application.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belmevo.app.auth.LoginConfigFactory;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginContextFactory;
import belmevo.app.backend.account.AccountRequests;
import belmevo.app.backend.account.AccountRequestsFactory;
import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.AppPreferencesFactory;
import belmevo.app.backend.account.DeviceUpdater;
import belmevo.app.backend.account.DeviceUpdaterFactory;
import belmevo.app.backend.account.UserConfiguration;
import belmevo.app.backend.account.UserHttpClient;
import belmevo.app.backend.account.UserHttpClientFactory;
import belmevo.app.backend.account.UserInfoStore;
import belmevo.app.backend.account.UserInfoStoreFactory;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.account.UserManagerFactory;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.msg.MessageManagerFactory;
import belmevo.app.backend.msg.MsgRequestBuilderFactory;
import belmevo.app.backend.msg.MsgRequestManager;
import belmevo.app.backend.msg.MsgRequestManagerFactory;
import belmevo.app.backend.request.RequestFinishedHandler;
import belmevo.app.backend.request.RequestFinishedHandlerFactory;
import belmevo.app.backend.request.protocol.CookieStore;
import belmevo.app.backend.request.protocol.CookieStoreFactory;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.backend.request.protocol.RequestHeadersFactory;
import belmevo.app.businesslayer.DonateEnableChecker;
import belmevo.app.businesslayer.DonateEnableCheckerFactory;
import belmevo.app.businesslayer.appindexing.AppIndexingUpdater;
import belmevo.app.businesslayer.appindexing.AppIndexingUpdaterFactory;
import belmevo.app.businesslayer.fcm.NotificationChannelCreator;
import belmevo.app.businesslayer.fcm.NotificationChannelCreatorFactory;
import belmevo.app.buyer.BuyerConfiguration;
import belmevo.app.buyer.BuyerRequestFactory;
import belmevo.app.buyer.BuyerRequestFactoryFactory;
import belmevo.app.buyer.BuyerService;
import belmevo.app.buyer.BuyerServiceMembersInjector;
import belmevo.app.buyer.SyncManager;
import belmevo.app.buyer.SyncManagerFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.QueryManagerFactory;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.commonbusinesslayer.Translate.LanguageTranslator;
import belmevo.app.commonbusinesslayer.Translate.LanguageTranslatorFactory;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManagerFactory;
import belmevo.app.commonbusinesslayer.VersionControl.VersionCheckerFactory;
import belmevo.app.commonbusinesslayer.captcha.CaptchaManager;
import belmevo.app.commonbusinesslayer.captcha.CaptchaManagerFactory;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.commonbusinesslayer.router.RouterFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicatorFactory;
import belmevo.app.fundamental.NetworkCommunication.NetworkManagerFactory;
import belmevo.app.fundamental.activity.ActivityTracker;
import belmevo.app.fundamental.activity.ActivityTrackerFactory;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.fundamental.activity.DialogManagerFactory;
import belmevo.app.fundamental.app.AppContextHolder;
import belmevo.app.fundamental.module.ContextModule_ProvideContextFactory;
import belmevo.app.fundamental.module.PreferencesModule_ProvidePreferencesFactory;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.fundamental.preferences.PreferenceStoreFactory;
import belmevo.app.pay.PayBackend;
import belmevo.app.pay.PayBackendMembersInjector;
import belmevo.app.pay.PayConfiguration;
import belmevo.app.pay.PaymentManager;
import belmevo.app.pay.PaymentManagerFactory;
import belmevo.app.pay.PaymentRequestFactoryFactory;
import belmevo.app.resource.CategoryIndexFactory;
import belmevo.app.resource.KeywordIndexFactory;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.ResourceManagerFactory;
import belmevo.app.resource.SuggestionIndexFactory;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.trackrecorddal.TrackRecordStore_Factory;
import belmevo.app.ui.base.misc.BackendErrorHandler;
import belmevo.app.ui.base.misc.BackendErrorHandlerFactory;
import belmevo.app.ui.base.misc.BaseActivity;
import belmevo.app.ui.base.misc.BaseActivityFactory;
import belmevo.app.ui.base.misc.ContextBackend;
import belmevo.app.ui.base.misc.ContextBackendFactory;
import belmevo.app.ui.base.misc.LocaleActivityCallbacks;
import belmevo.app.ui.base.misc.LocaleActivityCallbacksFactory;
import belmevo.app.ui.base.misc.ReviewPromptController;
import belmevo.app.ui.base.misc.ReviewPromptControllerFactory;
import belmevo.app.ui.base.misc.UiBaseHelper;
import belmevo.app.ui.base.misc.UiBaseHelperFactory;
import belmevo.app.ui.base.misc.VersionUpdateChecker;
import belmevo.app.ui.base.misc.VersionUpdateCheckerFactory;
import belmevo.app.ui.track.di.TrackDependencies;
import belmevo.app.ui.track.di.TrackDependenciesFactory;
import belmevo.app.ui.track.preferences.TrackPreferencesFactory;
import belmevo.app.ui.track.preferences.TrackScreenState;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.di.UserDependenciesFactory;
import belmevo.app.ui.widget.WidgetHelper;
import belmevo.app.ui.widget.WidgetHelper_Factory;

/**
 * Keeps one Provider field per binding. Nothing is constructed until an accessor, or a dependent
 * object's get, first asks for it. Instances can only be obtained through Builder.build.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Cached TrackScreenState read from SharedPreferences. The same instance is handed to
   * DonateEnableChecker and TrackDependencies, so both see one state.
   */
  private Provider<belmevo.app.ui.track.preferences.TrackScreenState> trackPresenterProvider;

  /**
   * Cached DonateEnableChecker combining the track screen state with the network manager;
   * getBusinessLayer returns it.
   */
  private Provider<belmevo.app.businesslayer.DonateEnableChecker> businessProvider;

  /**
   * Not cached: each get asks AppModule for a BackendTrackConfig again.
   */
  private Provider<belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfig> trackServiceCoreProvider;

  private Provider<belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager> backendTrackServiceProvider;

  private Provider<belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration> translateCoreProvider;

  private Provider<belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager> translateServiceProvider;

  /**
   * Cached ActivityTracker shared by DialogManager, BackendErrorHandler and getActivityTracker, so
   * all three observe the same tracker.
   */
  private Provider<belmevo.app.fundamental.activity.ActivityTracker> fundamentalCacheProvider;

  private Provider<belmevo.app.fundamental.activity.DialogManager> fundamentalCacheManagerProvider;

  private Provider<belmevo.app.ui.base.misc.UiBaseHelper> baseViewModelProvider;

  /**
   * Not cached; the MsgRequestBuilder that consumes it is cached, so only that builder keeps a
   * config instance.
   */
  private Provider<belmevo.app.backend.msg.MsgConfiguration> messageProvider;

  private Provider<belmevo.app.backend.msg.MsgRequestBuilder> messageHandlerProvider;

  private Provider<belmevo.app.backend.msg.MsgRequestManager> messageSenderProvider;

  private Provider<belmevo.app.backend.msg.MessageManager> messageDispatcherProvider;

  /**
   * Cached TrackDependencies; provide() returns it.
   */
  private Provider<belmevo.app.ui.track.di.TrackDependencies> trackViewModelProvider;

  private Provider<belmevo.app.commonbusinesslayer.VersionControl.VersionChecker> versionControlProvider;

  private Provider<belmevo.app.fundamental.preferences.PreferenceStore> fundamentalPreferenceProvider;

  private Provider<LocaleActivityCallbacks> navigationProvider;

  private Provider<VersionUpdateChecker> versionUpdateCheckerProvider;

  private Provider<belmevo.app.auth.LoginContext> settingsProvider;

  private Provider<belmevo.app.commonbusinesslayer.Translate.LanguageTranslator> translateProvider;

  private Provider<belmevo.app.auth.LoginConfig> appSettingsProvider;

  private Provider<belmevo.app.pay.PayBackend> cacheProvider;

  /**
   * Not cached: PayConfiguration taken from AppModule.
   */
  private Provider<PayConfiguration> dispatcherProvider;

  /**
   * Not cached: each get builds a PaymentRequestFactory over the PayConfiguration provider.
   */
  private Provider<belmevo.app.pay.PaymentRequestFactory> dispatchProvider;

  /**
   * Cached PaymentManager, despite the field name; getCoreService returns it and UserDependencies
   * receives it.
   */
  private Provider<belmevo.app.pay.PaymentManager> trackRecordProvider;

  private Provider<belmevo.app.ui.user.di.UserDependencies> userViewModelProvider;

  private Provider<belmevo.app.ui.base.misc.BackendErrorHandler> baseViewModelFactoryProvider;

  private Provider<ReviewPromptController> dialogProvider;

  private Provider<belmevo.app.ui.base.misc.ContextBackend> baseDialogProvider;

  private Provider<belmevo.app.ui.base.misc.BaseActivity> baseActivityProvider;

  private Provider<belmevo.app.businesslayer.fcm.NotificationChannelCreator> fcmProvider;

  private Provider<WidgetHelper> widgetProvider;

  private Provider<belmevo.app.businesslayer.appindexing.AppIndexingUpdater> appIndexingProvider;

  private Provider<belmevo.app.backend.request.RequestFinishedHandler> backendLoggerProvider;

  /**
   * Root of the graph: most other providers take it, so it has to be assigned first in initialize.
   */
  private Provider<Context> contextProvider;

  private Provider<belmevo.app.trackrecorddal.TrackRecordStore> trackRecordDalProvider;

  private Provider<belmevo.app.resource.KeywordIndex> settingsStoreProvider;

  private Provider<belmevo.app.resource.SuggestionIndex> dateProvider;

  private Provider<belmevo.app.resource.CategoryIndex> clockProvider;

  /**
   * Cached ResourceManager built over the keyword, suggestion and category indexes held in the
   * three fields above.
   */
  private Provider<belmevo.app.resource.ResourceManager> dataProvider;

  private Provider<belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator> networkProvider;

  private Provider<belmevo.app.fundamental.NetworkCommunication.NetworkManager> networkCommunicationProvider;

  private Provider<belmevo.app.commonbusinesslayer.captcha.CaptchaConfiguration> commonBusinessProvider;

  /**
   * Not cached: each get builds a new CaptchaManager over the shared context, network manager and
   * captcha configuration.
   */
  private Provider<belmevo.app.commonbusinesslayer.captcha.CaptchaManager> commonBusinessServiceProvider;

  /**
   * Single SharedPreferences shared by AppPreferences, CookieStore, TrackScreenState,
   * PreferenceStore, LoginContext, LoginConfig and the version checker.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AppPreferences> backendConfigProvider;

  private Provider<UserConfiguration> backendUrlProvider;

  private Provider<AccountRequests> backendSettingsProvider;

  private Provider<CookieStore> backendTokenProvider;

  /**
   * Cached RequestHeaders over the cookie store. The HTTP clients for users, buyers, messages and
   * payments all take this one instance.
   */
  private Provider<RequestHeaders> backendTokenStoreProvider;

  private Provider<UserHttpClient> backendClientProvider;

  private Provider<DeviceUpdater> backendServiceProvider;

  /**
   * Not cached: each get builds a new UserInfoStore over the cached client, requests, headers and
   * preferences.
   */
  private Provider<UserInfoStore> backendRequestProvider;

  /**
   * Cached UserManager; getBackendUser returns it, and the message, sync, payment, UI and
   * dependency bundles take it.
   */
  private Provider<UserManager> backendTrackProvider;

  private Provider<BuyerConfiguration> businessModelProvider;

  private Provider<BuyerRequestFactory> businessLogicProvider;

  private Provider<BuyerService> businessSyncProvider;

  /**
   * Cached SyncManager; reached only through TrackDependencies.
   */
  private Provider<SyncManager> businessManagerProvider;

  private Provider<Router> commonBusinessTaskProvider;

  /**
   * The assert only runs when JVM assertions are enabled. The real guard is Builder.build, which
   * refuses to call this without both modules.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with neither module set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Context comes from the AppContextHolder module and is cached, so every consumer shares one
    // Context.
    this.contextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.fundamentalModule));
    this.trackRecordDalProvider = DoubleCheck.provider(TrackRecordStore_Factory.create(contextProvider));
    // The three indexes have no dependencies and are obtained through getInstance. ResourceManager
    // below needs all three.
    this.settingsStoreProvider = DoubleCheck.provider(KeywordIndexFactory.getInstance());
    this.dateProvider = DoubleCheck.provider(SuggestionIndexFactory.getInstance());
    this.clockProvider = DoubleCheck.provider(CategoryIndexFactory.getInstance());
    this.dataProvider = DoubleCheck.provider(
        ResourceManagerFactory.create(
            settingsStoreProvider, dateProvider, clockProvider));
    // The NetworkCommunicator has no dependencies. It is shared by NetworkManager, the HTTP
    // clients and RequestFinishedHandler.
    this.networkProvider = DoubleCheck.provider(NetworkCommunicatorFactory.create());
    this.networkCommunicationProvider = DoubleCheck.provider(
        NetworkManagerFactory.create(
            contextProvider, networkProvider));
    // Captcha configuration from AppModule, left unwrapped like the other AppModule
    // configurations.
    this.commonBusinessProvider = ExtensionServiceFactory.create(builder.appModule);
    // The noOp members injector means no field injection happens beyond the constructor arguments.
    // The result is not wrapped in DoubleCheck.
    this.commonBusinessServiceProvider =
        CaptchaManagerFactory.create(
            MembersInjectors.<CaptchaManager>noOp(),
            contextProvider,
            networkCommunicationProvider,
            commonBusinessProvider);
    // Taken from the same AppContextHolder module as the Context, and cached.
    this.sharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(builder.fundamentalModule));
    this.backendConfigProvider =
        DoubleCheck.provider(AppPreferencesFactory.create(MembersInjectors.<AppPreferences>noOp(), sharedPreferencesProvider));
    // UserConfiguration is not cached, but AccountRequests, its only consumer here, is cached, so
    // it is read once per AccountRequests instance.
    this.backendUrlProvider = BackendServiceFactory.create(builder.appModule);
    this.backendSettingsProvider =
        DoubleCheck.provider(AccountRequestsFactory.create(backendConfigProvider, backendUrlProvider));
    // Cookies go through SharedPreferences; RequestHeaders on the next line wraps this cached
    // store, so all headers see the same cookies.
    this.backendTokenProvider =
        DoubleCheck.provider(CookieStoreFactory.create(MembersInjectors.<CookieStore>noOp(), sharedPreferencesProvider));
    this.backendTokenStoreProvider = DoubleCheck.provider(RequestHeadersFactory.create(backendTokenProvider));
    // The user HTTP client uses the same context, headers and communicator combination that the
    // buyer, message and payment clients use below.
    this.backendClientProvider =
        DoubleCheck.provider(
            UserHttpClientFactory.create(
                MembersInjectors.<UserHttpClient>noOp(),
                contextProvider,
                backendTokenStoreProvider,
                networkProvider));
    this.backendServiceProvider =
        DoubleCheck.provider(
            DeviceUpdaterFactory.create(
                backendClientProvider, backendSettingsProvider, backendTokenStoreProvider));
    // Left unwrapped, unlike its neighbours, so UserManager and LocaleActivityCallbacks each get a
    // store of their own when they call get.
    this.backendRequestProvider =
        UserInfoStoreFactory.create(
            backendClientProvider,
            backendSettingsProvider,
            backendTokenStoreProvider,
            backendConfigProvider);
    this.backendTrackProvider =
        DoubleCheck.provider(
            UserManagerFactory.create(
                backendSettingsProvider,
                backendTokenStoreProvider,
                backendServiceProvider,
                backendRequestProvider,
                networkProvider));
    // BuyerConfiguration is not cached; it goes both to BuyerRequestFactory and directly to
    // SyncManager.
    this.businessModelProvider = CoreServiceFactory.create(builder.appModule);
    this.businessLogicProvider = DoubleCheck.provider(BuyerRequestFactoryFactory.create(businessModelProvider));
    // Built through BuyerServiceMembersInjector.create, in the same shape as the other clients: a
    // no-op parent injector plus context, headers and communicator. The result is cached.
    this.businessSyncProvider =
        DoubleCheck.provider(
            BuyerServiceMembersInjector.create(
                MembersInjectors.<BuyerService>noOp(),
                contextProvider,
                backendTokenStoreProvider,
                networkProvider));
    // SyncManager joins the user manager, the buyer request factory and service, the buyer
    // configuration and the track record store.
    this.businessManagerProvider =
        DoubleCheck.provider(
            SyncManagerFactory.create(
                backendTrackProvider,
                businessLogicProvider,
                businessSyncProvider,
                businessModelProvider,
                trackRecordDalProvider));
    // Router has no dependencies.
    this.commonBusinessTaskProvider = DoubleCheck.provider(RouterFactory.getInstance());
    this.trackPresenterProvider =
        DoubleCheck.provider(TrackPreferencesFactory.create(MembersInjectors.<TrackScreenState>noOp(), sharedPreferencesProvider));
    this.businessProvider =
        DoubleCheck.provider(DonateEnableCheckerFactory.create(trackPresenterProvider, networkCommunicationProvider));
    // BackendTrackConfig from AppModule, consumed only by TrackQueryManager on the next line.
    this.trackServiceCoreProvider = BackendTrackServiceProxyFactory.create(builder.appModule);
    this.backendTrackServiceProvider =
        DoubleCheck.provider(
            QueryManagerFactory.create(
                networkCommunicationProvider, trackRecordDalProvider, trackServiceCoreProvider));
    // Same pattern for translation: an unwrapped config from AppModule feeding a cached
    // TranslateManager that also uses the track store and network manager.
    this.translateCoreProvider = TranslateServiceFactory.create(builder.appModule);
    this.translateServiceProvider =
        DoubleCheck.provider(
            TranslateManagerFactory.create(
                trackRecordDalProvider, networkCommunicationProvider, translateCoreProvider));
    this.fundamentalCacheProvider = DoubleCheck.provider(ActivityTrackerFactory.create(contextProvider));
    this.fundamentalCacheManagerProvider =
        DoubleCheck.provider(DialogManagerFactory.create(fundamentalCacheProvider));
    this.baseViewModelProvider = DoubleCheck.provider(UiBaseHelperFactory.create(dataProvider));
    // Message pipeline: config feeds the builder, the sender uses the shared headers and
    // communicator, and MessageManager combines both with UserManager and context.
    this.messageProvider = BackendMsgServiceFactory.create(builder.appModule);
    this.messageHandlerProvider =
        DoubleCheck.provider(MsgRequestBuilderFactory.create(messageProvider));
    this.messageSenderProvider =
        DoubleCheck.provider(
            MsgRequestManagerFactory.create(
                MembersInjectors.<MsgRequestManager>noOp(),
                contextProvider,
                backendTokenStoreProvider,
                networkProvider));
    this.messageDispatcherProvider =
        DoubleCheck.provider(
            MessageManagerFactory.create(
                messageHandlerProvider,
                messageSenderProvider,
                backendTrackProvider,
                contextProvider));
    // TrackDependencies takes 18 providers, every one assigned above. Moving this block earlier,
    // or moving any of those lines below it, would pass a null provider.
    this.trackViewModelProvider =
        DoubleCheck.provider(
            TrackDependenciesFactory.create(
                contextProvider,
                trackRecordDalProvider,
                dataProvider,
                commonBusinessServiceProvider,
                businessManagerProvider,
                commonBusinessTaskProvider,
                trackPresenterProvider,
                backendTrackProvider,
                businessProvider,
                backendTrackServiceProvider,
                translateServiceProvider,
                settingsStoreProvider,
                clockProvider,
                backendConfigProvider,
                backendTokenStoreProvider,
                fundamentalCacheManagerProvider,
                baseViewModelProvider,
                messageDispatcherProvider));
    this.versionControlProvider =
        DoubleCheck.provider(VersionCheckerFactory.create(networkCommunicationProvider, sharedPreferencesProvider));
    // PreferenceStore must be set before LocaleActivityCallbacks, LanguageTranslator and
    // UserDependencies, which all take it.
    this.fundamentalPreferenceProvider =
        DoubleCheck.provider(PreferenceStoreFactory.create(MembersInjectors.<PreferenceStore>noOp(), sharedPreferencesProvider));
    // Takes backendRequestProvider, which is unwrapped, so this object can receive its own
    // UserInfoStore rather than a shared one.
    this.navigationProvider =
        DoubleCheck.provider(
            LocaleActivityCallbacksFactory.create(
                contextProvider,
                backendTrackProvider,
                backendRequestProvider,
                fundamentalPreferenceProvider,
                dataProvider));
    this.versionUpdateCheckerProvider =
        DoubleCheck.provider(VersionUpdateCheckerFactory.create(contextProvider, versionControlProvider));
    this.settingsProvider =
        DoubleCheck.provider(LoginContextFactory.create(MembersInjectors.<LoginContext>noOp(), sharedPreferencesProvider));
    // LanguageTranslator combines resources with stored preferences; getTranslateService and
    // UserDependencies share this cached instance.
    this.translateProvider =
        DoubleCheck.provider(
            LanguageTranslatorFactory.create(dataProvider, fundamentalPreferenceProvider));
    this.appSettingsProvider =
        DoubleCheck.provider(LoginConfigFactory.create(networkCommunicationProvider, sharedPreferencesProvider));
    // The payment client follows the same context, headers and communicator pattern as the other
    // HTTP clients.
    this.cacheProvider =
        DoubleCheck.provider(
            PayBackendMembersInjector.create(
                MembersInjectors.<PayBackend>noOp(),
                contextProvider,
                backendTokenStoreProvider,
                networkProvider));
    this.dispatcherProvider = TaskServiceFactory.create(builder.appModule);
    // Neither this factory nor its PayConfiguration is cached. PaymentManager below is cached, so
    // it gets its factory from this provider.
    this.dispatchProvider = PaymentRequestFactoryFactory.create(dispatcherProvider);
    this.trackRecordProvider =
        DoubleCheck.provider(
            PaymentManagerFactory.create(
                contextProvider,
                cacheProvider,
                dispatchProvider,
                networkProvider,
                backendTrackProvider));
    this.userViewModelProvider =
        DoubleCheck.provider(
            UserDependenciesFactory.create(
                contextProvider,
                dataProvider,
                versionControlProvider,
                backendClientProvider,
                backendTrackProvider,
                navigationProvider,
                backendSettingsProvider,
                fundamentalPreferenceProvider,
                backendConfigProvider,
                backendTokenStoreProvider,
                translateServiceProvider,
                versionUpdateCheckerProvider,
                settingsProvider,
                translateProvider,
                dateProvider,
                fundamentalCacheManagerProvider,
                messageDispatcherProvider,
                appSettingsProvider,
                trackRecordProvider));
    // BackendErrorHandler uses the shared ActivityTracker, the same instance that DialogManager
    // wraps.
    this.baseViewModelFactoryProvider =
        DoubleCheck.provider(BackendErrorHandlerFactory.create(contextProvider, fundamentalCacheProvider));
    // ReviewPromptController has no dependencies; it is cached so every caller shares one
    // controller.
    this.dialogProvider = DoubleCheck.provider(ReviewPromptControllerFactory.create());
    this.baseDialogProvider =
        DoubleCheck.provider(ContextBackendFactory.create(contextProvider, backendTrackProvider));
    this.baseActivityProvider = DoubleCheck.provider(BaseActivityFactory.create(contextProvider));
    this.fcmProvider = DoubleCheck.provider(NotificationChannelCreatorFactory.create(contextProvider));
    this.widgetProvider = DoubleCheck.provider(WidgetHelper_Factory.create(contextProvider));
    this.appIndexingProvider =
        DoubleCheck.provider(AppIndexingUpdaterFactory.create(trackRecordDalProvider));
    // RequestFinishedHandler wraps the shared communicator and is reached only through
    // getBackendAccount.
    this.backendLoggerProvider =
        DoubleCheck.provider(RequestFinishedHandlerFactory.create(networkProvider));
  }

  /**
   * The first call builds TrackDependencies and, transitively, any of its 18 dependencies not yet
   * built. Later calls return the same instance.
   */
  @Override
  public TrackDependencies provide() {
    return trackViewModelProvider.get();
  }

  /**
   * Like provide(): the first call builds the user bundle and its 19 dependencies on demand, and
   * later calls return the cached object.
   */
  @Override
  public UserDependencies getUserDependencies() {
    return userViewModelProvider.get();
  }

  @Override
  public LanguageTranslator getTranslateService() {
    return translateProvider.get();
  }

  @Override
  public BackendErrorHandler getUiBase() {
    return baseViewModelFactoryProvider.get();
  }

  @Override
  public ReviewPromptController getReviewPromptController() {
    return dialogProvider.get();
  }

  @Override
  public ContextBackend getUiDialog() {
    return baseDialogProvider.get();
  }

  @Override
  public BaseActivity getUiActivity() {
    return baseActivityProvider.get();
  }

  @Override
  public LocaleActivityCallbacks getUiNavigation() {
    return navigationProvider.get();
  }

  @Override
  public ActivityTracker getActivityTracker() {
    return fundamentalCacheProvider.get();
  }

  @Override
  public NotificationChannelCreator getFcmService() {
    return fcmProvider.get();
  }

  @Override
  public DialogManager getDialogManager() {
    return fundamentalCacheManagerProvider.get();
  }

  @Override
  public VersionUpdateChecker getUiView() {
    return versionUpdateCheckerProvider.get();
  }

  @Override
  public WidgetHelper getUiWidget() {
    return widgetProvider.get();
  }

  @Override
  public AppIndexingUpdater getAppIndexing() {
    return appIndexingProvider.get();
  }

  @Override
  public DonateEnableChecker getBusinessLayer() {
    return businessProvider.get();
  }

  @Override
  public TrackQueryManager getBackendProxy() {
    return backendTrackServiceProvider.get();
  }

  /**
   * Returns the cached AppPreferences, the same instance that AccountRequests, UserInfoStore and
   * both dependency bundles were given.
   */
  @Override
  public AppPreferences getBackendTrack() {
    return backendConfigProvider.get();
  }

  @Override
  public TranslateManager getTranslateStore() {
    return translateServiceProvider.get();
  }

  @Override
  public UiBaseHelper getUiBaseService() {
    return baseViewModelProvider.get();
  }

  @Override
  public TrackRecordStore getTrackRecordDal() {
    return trackRecordDalProvider.get();
  }

  /**
   * Returns the cached RequestFinishedHandler built over the shared NetworkCommunicator.
   */
  @Override
  public RequestFinishedHandler getBackendAccount() {
    return backendLoggerProvider.get();
  }

  @Override
  public UserManager getBackendUser() {
    return backendTrackProvider.get();
  }

  @Override
  public MessageManager getBackendMsg() {
    return messageDispatcherProvider.get();
  }

  /**
   * Returns the cached PaymentManager, the same one that UserDependencies holds.
   */
  @Override
  public PaymentManager getCoreService() {
    return trackRecordProvider.get();
  }

  @Override
  public ResourceManager getResourceManager() {
    return dataProvider.get();
  }

  /**
   * Returns the Context supplied by the AppContextHolder module; the provider is cached, so the
   * module method is asked only once.
   */
  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public PreferenceStore getPreferences() {
    return fundamentalPreferenceProvider.get();
  }

  @Override
  public LoginContext getAppSetup() {
    return settingsProvider.get();
  }

  @Override
  public belmevo.app.auth.LoginConfig getSettings() {
    // Returns the cached LoginConfig built from the network manager and SharedPreferences.
    return appSettingsProvider.get();
  }

  /**
   * Collects the two modules. Both start as null and must be set before build.
   */
  public static final class Builder {
    private AppContextHolder fundamentalModule;

    private AppModule appModule;

    private Builder() {
    }

    /**
     * Checks both modules before constructing. For example, with only appContextHolder set, this
     * throws IllegalStateException naming AppModule's canonical class name. Each successful build
     * makes a new component with its own cached instances, so two builds never share objects.
     */
    public AppComponent build() {
      if (fundamentalModule == null) {
        throw new IllegalStateException(AppContextHolder.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so an unset module is caught
     * here rather than in build. Calling this again replaces the earlier module, and returning
     * this lets calls chain.
     */
    public Builder appContextHolder(AppContextHolder fundamentalModule) {
      this.fundamentalModule = Preconditions.checkNotNull(fundamentalModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // Same rule as appContextHolder: null is rejected here and a later call wins.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

/*
 * Holds the shared objects that the user screens need, from HTTP clients and managers to
 * translators, preferences and payment. A constructor takes all nineteen, and each is stored in a
 * final field. All but the Context are handed out through getters. A single instance is looked up
 * once, when the class is first loaded, from the application object, which must implement
 * UserDependenciesProvider. Screens then reach it through getInstance.
 */
package belmevo.app.ui.user.di;

import android.content.Context;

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
import belmevo.app.fundamental.app.AppInitializer;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.pay.PaymentManager;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.SuggestionIndex;
import belmevo.app.ui.base.misc.LocaleActivityCallbacks;
import belmevo.app.ui.base.misc.VersionUpdateChecker;

/**
 * Dependencies for the ui components of the user feature
 */
public class UserDependencies {
	/**
	 * Set only by the static block below, and never reassigned afterwards.
	 */
	private static UserDependencies instance;

	static {
		// Runs on first use of the class, so the AppInitializer instance must already exist by
		// then. If it does not implement UserDependenciesProvider, the cast throws and class
		// loading fails. A null returned here makes getInstance return null for the life of the
		// process.
		instance = ((UserDependenciesProvider) AppInitializer.getInstance()).getUserDependencies();
	}

	/**
	 * The field names do not match their types, as in executor holding a PreferenceStore; the
	 * getters follow the field names.
	 */
	private final Context context;
	private final ResourceManager configStore;
	private final VersionChecker versionControl;
	private final UserHttpClient dataStore;
	private final UserManager requestSender;
	private final LocaleActivityCallbacks navigator;
	private final AccountRequests networkClient;
	private final PreferenceStore executor;
	private final AppPreferences serviceProvider;
	private final RequestHeaders cacheManager;
	private final TranslateManager translationCache;
	private final VersionUpdateChecker viewFactory;
	private final LoginContext eventBus;
	private final LanguageTranslator translator;
	private final SuggestionIndex preferences;
	private final DialogManager clock;
	private final MessageManager messageBus;
	private final LoginConfig logger;
	private final PaymentManager resourceCache;


	/**
	 * Stores each argument as given, with no null checks, so a null passed here is returned later
	 * by its getter.
	 */
	public UserDependencies(
			Context context,
			ResourceManager configStore,
			VersionChecker versionControl,
			UserHttpClient dataStore,
			UserManager requestSender,
			LocaleActivityCallbacks navigator,
			AccountRequests networkClient,
			PreferenceStore executor,
			AppPreferences serviceProvider,
			RequestHeaders cacheManager,
			TranslateManager translationCache,
			VersionUpdateChecker viewFactory,
			LoginContext eventBus,
			LanguageTranslator translator,
			SuggestionIndex preferences,
			DialogManager clock,
			MessageManager messageBus,
			LoginConfig logger,
			PaymentManager resourceCache

	) {
		this.context = context;
		this.configStore = configStore;
		this.versionControl = versionControl;
		this.dataStore = dataStore;
		this.requestSender = requestSender;
		this.navigator = navigator;
		this.networkClient = networkClient;
		this.executor = executor;
		this.serviceProvider = serviceProvider;
		this.cacheManager = cacheManager;
		this.translationCache = translationCache;
		this.viewFactory = viewFactory;
		this.eventBus = eventBus;
		this.translator = translator;
		this.preferences = preferences;
		this.clock = clock;
		this.messageBus = messageBus;
		this.logger = logger;
		this.resourceCache = resourceCache;
	}

	/**
	 * Returns the object captured when the class loaded; it is not rebuilt on later calls.
	 */
	public static UserDependencies getInstance() {
		return instance;
	}

	/**
	 * Each getter returns the exact object passed to the constructor, so all callers share one
	 * instance of each.
	 */
	public ResourceManager getConfigStore() {
		return configStore;
	}

	public VersionChecker getVersionControl() {
		return versionControl;
	}

	public UserHttpClient getDataStore() {
		return dataStore;
	}

	public UserManager getRequestSender() {
		return requestSender;
	}

	public LocaleActivityCallbacks getNavigator() {
		return navigator;
	}

	public AccountRequests getNetworkClient() {
		return networkClient;
	}

	public PreferenceStore getExecutor() {
		return executor;
	}

	public AppPreferences getServiceProvider() {
		return serviceProvider;
	}

	public RequestHeaders getCacheManager() {
		return cacheManager;
	}

	public TranslateManager getTranslationCache() {
		return translationCache;
	}

	public VersionUpdateChecker getViewFactory() {
		return viewFactory;
	}

	public LoginContext getEventBus() {
		return eventBus;
	}

	public LanguageTranslator getTranslator() {
		return translator;
	}

	public SuggestionIndex getPreferences() {
		return preferences;
	}

	public DialogManager getClock() {
		return clock;
	}

	public MessageManager getMessageBus() {
		return messageBus;
	}

	public LoginConfig getLogger() {
		return logger;
	}

	/**
	 * Returns the PaymentManager, even though the getter is named for a cache.
	 */
	public PaymentManager getResourceCache() {
		return resourceCache;
	}
}

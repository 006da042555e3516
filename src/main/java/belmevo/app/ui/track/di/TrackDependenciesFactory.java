/*
 * Builds TrackDependencies objects as a dagger Factory backed by eighteen javax.inject Providers,
 * one per constructor argument. create() or the constructor stores the providers. Each get() or
 * newInstance() call then asks every provider for a value and passes the values to the
 * TrackDependencies constructor in its parameter order. Nothing is cached here, so every call
 * yields a new TrackDependencies; whether the collaborators inside are shared depends on each
 * provider. The constructor's null checks are Java assert statements, which run only when
 * assertions are enabled.
 */
package belmevo.app.ui.track.di;

import android.content.Context;

import belmevo.app.backend.account.AppPreferences;
import belmevo.app.backend.account.UserManager;
import belmevo.app.backend.msg.MessageManager;
import belmevo.app.backend.request.protocol.RequestHeaders;
import belmevo.app.businesslayer.DonateEnableChecker;
import belmevo.app.buyer.SyncManager;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.query.TrackQueryManager;
import belmevo.app.commonbusinesslayer.Translate.tasks.TranslateManager;
import belmevo.app.commonbusinesslayer.captcha.CaptchaManager;
import belmevo.app.commonbusinesslayer.router.Router;
import belmevo.app.fundamental.activity.DialogManager;
import belmevo.app.resource.CategoryIndex;
import belmevo.app.resource.KeywordIndex;
import belmevo.app.resource.ResourceManager;
import belmevo.app.trackrecorddal.TrackRecordStore;
import belmevo.app.ui.base.misc.UiBaseHelper;
import belmevo.app.ui.track.preferences.TrackScreenState;

/**
 * Implements the raw Factory type, so get() is declared to return Object; create() exposes the
 * typed Factory<TrackDependencies> view.
 */
public final class TrackDependenciesFactory implements dagger.internal.Factory {
	/**
	 * Providers are stored rather than values, so the values are obtained only when newInstance()
	 * runs, not when the factory is built.
	 */
	private final javax.inject.Provider<Context> contextProvider;
	private final javax.inject.Provider<TrackRecordStore> trackRecordStoreProvider;
	private final javax.inject.Provider<ResourceManager> resourceManagerProvider;
	private final javax.inject.Provider<CaptchaManager> captchaManagerProvider;
	private final javax.inject.Provider<SyncManager> syncManagerProvider;
	private final javax.inject.Provider<Router> routerProvider;
	private final javax.inject.Provider<TrackScreenState> trackScreenStateProvider;
	private final javax.inject.Provider<UserManager> userManagerProvider;
	private final javax.inject.Provider<DonateEnableChecker> donateEnableCheckerProvider;
	private final javax.inject.Provider<TrackQueryManager> trackQueryManagerProvider;
	private final javax.inject.Provider<TranslateManager> translateManagerProvider;
	private final javax.inject.Provider<KeywordIndex> keywordIndexProvider;
	private final javax.inject.Provider<CategoryIndex> categoryIndexProvider;
    private final javax.inject.Provider<AppPreferences> appPreferencesProvider;
    private final javax.inject.Provider<RequestHeaders> requestHeadersProvider;
    private final javax.inject.Provider<DialogManager> dialogManagerProvider;
    private final javax.inject.Provider<UiBaseHelper> uiBaseHelperProvider;
    private final javax.inject.Provider<MessageManager> messageManagerProvider;

	/**
	 * Each provider is stored in the position it later takes in the TrackDependencies constructor.
	 * Adding a dependency means extending the fields, this constructor, create() and newInstance()
	 * together, in matching order.
	 */
	public TrackDependenciesFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TrackRecordStore> trackRecordStoreProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<CaptchaManager> captchaManagerProvider, javax.inject.Provider<SyncManager> syncManagerProvider, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<TrackScreenState> trackScreenStateProvider, javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<DonateEnableChecker> donateEnableCheckerProvider, javax.inject.Provider<TrackQueryManager> trackQueryManagerProvider, javax.inject.Provider<TranslateManager> translateManagerProvider, javax.inject.Provider<KeywordIndex> keywordIndexProvider, javax.inject.Provider<CategoryIndex> categoryIndexProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RequestHeaders> requestHeadersProvider, javax.inject.Provider<DialogManager> dialogManagerProvider, javax.inject.Provider<UiBaseHelper> uiBaseHelperProvider, javax.inject.Provider<MessageManager> messageManagerProvider) {
		// With assertions disabled, a null provider is stored without complaint and only fails
		// with a NullPointerException when newInstance() calls get() on it.
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert trackRecordStoreProvider != null;
		this.trackRecordStoreProvider = trackRecordStoreProvider;
		assert resourceManagerProvider != null;
		this.resourceManagerProvider = resourceManagerProvider;
		assert captchaManagerProvider != null;
		this.captchaManagerProvider = captchaManagerProvider;
		assert syncManagerProvider != null;
		this.syncManagerProvider = syncManagerProvider;
		assert routerProvider != null;
		this.routerProvider = routerProvider;
		assert trackScreenStateProvider != null;
		this.trackScreenStateProvider = trackScreenStateProvider;
		assert userManagerProvider != null;
		this.userManagerProvider = userManagerProvider;
		assert donateEnableCheckerProvider != null;
		this.donateEnableCheckerProvider = donateEnableCheckerProvider;
		assert trackQueryManagerProvider != null;
		this.trackQueryManagerProvider = trackQueryManagerProvider;
		assert translateManagerProvider != null;
		this.translateManagerProvider = translateManagerProvider;
		assert keywordIndexProvider != null;
		this.keywordIndexProvider = keywordIndexProvider;
		assert categoryIndexProvider != null;
		this.categoryIndexProvider = categoryIndexProvider;
		assert appPreferencesProvider != null;
		this.appPreferencesProvider = appPreferencesProvider;
		assert requestHeadersProvider != null;
		this.requestHeadersProvider = requestHeadersProvider;
		assert dialogManagerProvider != null;
		this.dialogManagerProvider = dialogManagerProvider;
		assert uiBaseHelperProvider != null;
		this.uiBaseHelperProvider = uiBaseHelperProvider;
		assert messageManagerProvider != null;
		this.messageManagerProvider = messageManagerProvider;
	}

	@Override
	public Object get() {
		return newInstance();
	}

	/**
	 * Calls the eighteen providers in constructor order; if any provider throws, construction
	 * stops and no partial object is returned.
	 */
	public TrackDependencies newInstance() {
		// The argument order must match the TrackDependencies constructor, which assigns its
		// fields by position.
		return new TrackDependencies(this.contextProvider.get(), this.trackRecordStoreProvider.get(), this.resourceManagerProvider.get(), this.captchaManagerProvider.get(), this.syncManagerProvider.get(), this.routerProvider.get(), this.trackScreenStateProvider.get(), this.userManagerProvider.get(), this.donateEnableCheckerProvider.get(), this.trackQueryManagerProvider.get(), this.translateManagerProvider.get(), this.keywordIndexProvider.get(), this.categoryIndexProvider.get(), this.appPreferencesProvider.get(), this.requestHeadersProvider.get(), this.dialogManagerProvider.get(), this.uiBaseHelperProvider.get(), this.messageManagerProvider.get());
	}

	/**
	 * A static entry point equivalent to calling the constructor; returning the raw factory as
	 * Factory<TrackDependencies> is an unchecked conversion.
	 */
	public static dagger.internal.Factory<TrackDependencies> create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TrackRecordStore> trackRecordStoreProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<CaptchaManager> captchaManagerProvider, javax.inject.Provider<SyncManager> syncManagerProvider, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<TrackScreenState> trackScreenStateProvider, javax.inject.Provider<UserManager> userManagerProvider, javax.inject.Provider<DonateEnableChecker> donateEnableCheckerProvider, javax.inject.Provider<TrackQueryManager> trackQueryManagerProvider, javax.inject.Provider<TranslateManager> translateManagerProvider, javax.inject.Provider<KeywordIndex> keywordIndexProvider, javax.inject.Provider<CategoryIndex> categoryIndexProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<RequestHeaders> requestHeadersProvider, javax.inject.Provider<DialogManager> dialogManagerProvider, javax.inject.Provider<UiBaseHelper> uiBaseHelperProvider, javax.inject.Provider<MessageManager> messageManagerProvider) {
		// Passes the providers through unchanged and in the same order, so the constructor's
		// assert checks apply here as well.
		return new TrackDependenciesFactory(contextProvider, trackRecordStoreProvider, resourceManagerProvider, captchaManagerProvider, syncManagerProvider, routerProvider, trackScreenStateProvider, userManagerProvider, donateEnableCheckerProvider, trackQueryManagerProvider, translateManagerProvider, keywordIndexProvider, categoryIndexProvider, appPreferencesProvider, requestHeadersProvider, dialogManagerProvider, uiBaseHelperProvider, messageManagerProvider);
	}
}

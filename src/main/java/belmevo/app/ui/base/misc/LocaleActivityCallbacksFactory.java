/*
 * Creates LocaleActivityCallbacks for dependency injection from five providers: context,
 * UserManager, UserInfoStore, PreferenceStore and ResourceManager. get delegates to
 * createInstance, which reads every provider on each call and caches nothing. Each created
 * instance registers itself for user-info events and activity lifecycle callbacks in its
 * constructor, so calling get twice leaves two live listeners.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.backend.account.UserInfoStore;
import belmevo.app.backend.account.UserManager;
import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.resource.ResourceManager;

public final class LocaleActivityCallbacksFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<UserManager> backendSettingsProvider;
	private final Provider<UserInfoStore> settingsProvider;
	private final Provider<PreferenceStore> localeStoreProvider;
	private final Provider<ResourceManager> languageManagerProvider;

	@Override
	public Object get() {
		return this.createInstance();
	}

	public LocaleActivityCallbacksFactory(Provider<Context> contextProvider, Provider<UserManager> backendSettingsProvider, Provider<UserInfoStore> settingsProvider, Provider<PreferenceStore> localeStoreProvider, Provider<ResourceManager> languageManagerProvider) {
		// These asserts check for null providers only when assertions are enabled; with assertions
		// off, a null provider surfaces later as a failure in createInstance.
		assert (contextProvider != null);

		this.contextProvider = contextProvider;
		assert (backendSettingsProvider != null);

		this.backendSettingsProvider = backendSettingsProvider;
		assert (settingsProvider != null);

		this.settingsProvider = settingsProvider;
		assert (localeStoreProvider != null);

		this.localeStoreProvider = localeStoreProvider;
		assert (languageManagerProvider != null);

		this.languageManagerProvider = languageManagerProvider;
	}

	public LocaleActivityCallbacks createInstance() {
		// The provider order must match the constructor's parameter order: context, user manager,
		// user info store, preference store, resource manager.
		return new LocaleActivityCallbacks(this.contextProvider.get(), this.backendSettingsProvider.get(), this.settingsProvider.get(), this.localeStoreProvider.get(), this.languageManagerProvider.get());
	}

	public static Factory<LocaleActivityCallbacks> create(Provider<Context> contextProvider, Provider<UserManager> backendSettingsProvider, Provider<UserInfoStore> settingsProvider, Provider<PreferenceStore> localeStoreProvider, Provider<ResourceManager> languageManagerProvider) {
		return new LocaleActivityCallbacksFactory(contextProvider, backendSettingsProvider, settingsProvider, localeStoreProvider, languageManagerProvider);
	}
}

/*
 * Builds VersionUpdateChecker instances for dependency injection from a Context provider and a
 * VersionChecker provider. get delegates to createInstance, which reads both providers on each
 * call. Every new checker adds its own listener to the VersionChecker it receives, so repeated
 * calls with a shared checker stack up listeners.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;

public final class VersionUpdateCheckerFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<VersionChecker> versionControlProvider;

	@Override
	public Object get() {
		return this.createInstance();
	}

	public VersionUpdateCheckerFactory(Provider<Context> contextProvider, Provider<VersionChecker> versionControlProvider) {
		assert (contextProvider != null);

		this.contextProvider = contextProvider;
		assert (versionControlProvider != null);

		this.versionControlProvider = versionControlProvider;
	}

	public VersionUpdateChecker createInstance() {
		return new VersionUpdateChecker(this.contextProvider.get(), this.versionControlProvider.get());
	}

	public static Factory<VersionUpdateChecker> create(Provider<Context> contextProvider, Provider<VersionChecker> versionControlProvider) {
		return new VersionUpdateCheckerFactory(contextProvider, versionControlProvider);
	}
}

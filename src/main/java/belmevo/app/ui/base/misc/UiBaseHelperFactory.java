/*
 * Builds UiBaseHelper for Dagger. create wraps a ResourceManager provider, and each get() asks the
 * provider for a manager and builds a new helper around it, so whether helpers share a manager
 * depends only on that provider.
 */
package belmevo.app.ui.base.misc;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.resource.ResourceManager;

/**
 * Dagger factory for UiBaseHelper.
 */
public final class UiBaseHelperFactory implements Factory<UiBaseHelper> {
	private final Provider<ResourceManager> resourceManagerProvider;

	public UiBaseHelperFactory(Provider<ResourceManager> resourceManagerProvider) {
		// Checked only when assertions are enabled; otherwise a null provider surfaces as a
		// NullPointerException at the first get().
		assert (resourceManagerProvider != null);
		this.resourceManagerProvider = resourceManagerProvider;
	}

	@Override
	public UiBaseHelper get() {
		return new UiBaseHelper(this.resourceManagerProvider.get());
	}

	public static Factory<UiBaseHelper> create(Provider<ResourceManager> resourceManagerProvider) {
		return new UiBaseHelperFactory(resourceManagerProvider);
	}
}

/*
 * Builds BackendErrorHandler instances for dependency injection from a Context provider and an
 * ActivityTracker provider. get delegates to createInstance, which asks both providers anew on
 * each call and caches nothing, so every call yields a new handler that subscribes itself to the
 * track service.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.fundamental.activity.ActivityTracker;

public final class BackendErrorHandlerFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<ActivityTracker> networkStateProvider;

	@Override
	public Object get() {
		return this.createInstance();
	}

	public BackendErrorHandlerFactory(Provider<Context> contextProvider, Provider<ActivityTracker> networkStateProvider) {
		assert (contextProvider != null);

		this.contextProvider = contextProvider;
		assert (networkStateProvider != null);

		this.networkStateProvider = networkStateProvider;
	}

	public BackendErrorHandler createInstance() {
		// Argument order follows the handler's constructor: context first, then the activity
		// tracker.
		return new BackendErrorHandler(this.contextProvider.get(), this.networkStateProvider.get());
	}

	public static Factory<BackendErrorHandler> create(Provider<Context> contextProvider, Provider<ActivityTracker> networkStateProvider) {
		return new BackendErrorHandlerFactory(contextProvider, networkStateProvider);
	}
}

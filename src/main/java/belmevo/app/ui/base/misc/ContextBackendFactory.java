/*
 * Supplies ContextBackend instances for dependency injection, built from a Context provider and a
 * UserManager provider. get delegates to createInstance, which reads both providers on every call,
 * so nothing is cached here and each call returns a new object.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.backend.account.UserManager;

public final class ContextBackendFactory implements Factory {
	private final Provider<Context> contextProvider;
	private final Provider<UserManager> backendProvider;

	@Override
	public Object get() {
		return this.createInstance();
	}

	public ContextBackendFactory(Provider<Context> contextProvider, Provider<UserManager> backendProvider) {
		assert (contextProvider != null);

		this.contextProvider = contextProvider;
		assert (backendProvider != null);

		this.backendProvider = backendProvider;
	}

	public ContextBackend createInstance() {
		// Whether the providers hand back shared or fresh objects is up to them, not to this
		// factory.
		return new ContextBackend(this.contextProvider.get(), this.backendProvider.get());
	}

	public static Factory<ContextBackend> create(Provider<Context> contextProvider, Provider<UserManager> backendProvider) {
		return new ContextBackendFactory(contextProvider, backendProvider);
	}
}

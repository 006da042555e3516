/*
 * Builds BaseActivity for Dagger. create wraps a Context provider in a factory, and every get()
 * asks that provider for a context and passes it to a new BaseActivity.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BaseActivity.
 */
public final class BaseActivityFactory implements Factory<BaseActivity> {
	private final Provider<Context> contextProvider;

	public BaseActivityFactory(Provider<Context> contextProvider) {
		// This check runs only when assertions are enabled; otherwise a null provider fails at the
		// first get().
		assert (contextProvider != null);
		this.contextProvider = contextProvider;
	}

	@Override
	public BaseActivity get() {
		return new BaseActivity(this.contextProvider.get());
	}

	public static Factory<BaseActivity> create(Provider<Context> contextProvider) {
		return new BaseActivityFactory(contextProvider);
	}
}

/*
 * Dagger factory for LanguageTranslator that holds providers for the resource store and the
 * settings. On each get it pulls one instance from each provider and constructs a new translator.
 * No instance is cached here, so the language selection in the constructor runs on every call.
 */
package belmevo.app.commonbusinesslayer.Translate;

import dagger.internal.Factory;
import javax.inject.Provider;

import belmevo.app.fundamental.preferences.PreferenceStore;
import belmevo.app.resource.ResourceManager;

public final class LanguageTranslatorFactory implements Factory<LanguageTranslator> {
    private final Provider<ResourceManager> translationStoreProvider;
    private final Provider<PreferenceStore> settingsProvider;

    public LanguageTranslatorFactory(Provider<ResourceManager> translationStoreProvider, Provider<PreferenceStore> settingsProvider) {
        // These checks take effect only when Java assertions are enabled.
        assert translationStoreProvider != null;
        this.translationStoreProvider = translationStoreProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public LanguageTranslator get() {
        final LanguageTranslator languageTranslator = new LanguageTranslator(translationStoreProvider.get(), settingsProvider.get());
        return languageTranslator;
    }

    public static Factory<LanguageTranslator> create(Provider<ResourceManager> translationStoreProvider, Provider<PreferenceStore> settingsProvider) {
        return new LanguageTranslatorFactory(translationStoreProvider, settingsProvider);
    }
}

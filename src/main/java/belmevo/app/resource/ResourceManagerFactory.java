/*
 * Dagger-style factory that builds a new ResourceManager on every get, taking one value from each
 * of its three providers. Whether those values are new or shared objects depends on the providers.
 * create is a static shorthand for the constructor.
 */
package belmevo.app.resource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourceManagerFactory implements Factory {
  private final Provider<KeywordIndex> keywordIndexProvider;
  private final Provider<SuggestionIndex> suggestionIndexProvider;
  private final Provider<CategoryIndex> categoryIndexProvider;

  @Override
  public Object get() {
    return createResourceManager();
  }

  public ResourceManagerFactory(
      Provider<KeywordIndex> keywordIndexProvider,
      Provider<SuggestionIndex> suggestionIndexProvider,
      Provider<CategoryIndex> categoryIndexProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored,
    // and createResourceManager then throws NullPointerException.
    assert keywordIndexProvider != null;
    this.keywordIndexProvider = keywordIndexProvider;
    assert suggestionIndexProvider != null;
    this.suggestionIndexProvider = suggestionIndexProvider;
    assert categoryIndexProvider != null;
    this.categoryIndexProvider = categoryIndexProvider;
  }

  /**
   * Arguments follow the ResourceManager constructor order: keyword, suggestion, then category
   * index.
   */
  public ResourceManager createResourceManager() {
    return new ResourceManager(
        keywordIndexProvider.get(),
        suggestionIndexProvider.get(),
        categoryIndexProvider.get());
  }

  public static Factory<ResourceManager> create(
      Provider<KeywordIndex> keywordIndexProvider,
      Provider<SuggestionIndex> suggestionIndexProvider,
      Provider<CategoryIndex> categoryIndexProvider) {
    return new ResourceManagerFactory(
        keywordIndexProvider, suggestionIndexProvider, categoryIndexProvider);
  }
}

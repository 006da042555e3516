/*
 * Factory whose shared instance returns a new SuggestionIndex on every get; ResourceManager's
 * constructor gives it its manager before rebuild.
 */
package belmevo.app.resource;

import dagger.internal.Factory;

public final class SuggestionIndexFactory implements Factory {
  private static final SuggestionIndexFactory instance = new SuggestionIndexFactory();

  @Override
  public Object get() {
    return createSuggestionIndex();
  }

  public SuggestionIndex createSuggestionIndex() {
    return new SuggestionIndex();
  }

  public static Factory<SuggestionIndex> getInstance() {
    return instance;
  }
}

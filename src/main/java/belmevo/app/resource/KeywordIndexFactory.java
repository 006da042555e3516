/*
 * Factory whose shared instance returns a new KeywordIndex on every get; ResourceManager's
 * constructor calls its setup.
 */
package belmevo.app.resource;

import dagger.internal.Factory;

public final class KeywordIndexFactory implements Factory {
  private static final KeywordIndexFactory instance = new KeywordIndexFactory();

  @Override
  public Object get() {
    return createKeywordIndex();
  }

  public KeywordIndex createKeywordIndex() {
    return new KeywordIndex();
  }

  public static Factory<KeywordIndex> getInstance() {
    return instance;
  }
}

/*
 * Factory whose shared instance returns a new, unwired CategoryIndex on every get;
 * ResourceManager's constructor supplies its manager.
 */
package belmevo.app.resource;

import dagger.internal.Factory;

public final class CategoryIndexFactory implements Factory {
  private static final CategoryIndexFactory instance = new CategoryIndexFactory();

  @Override
  public Object get() {
    return createCategoryIndex();
  }

  public CategoryIndex createCategoryIndex() {
    return new CategoryIndex();
  }

  public static Factory<CategoryIndex> getInstance() {
    return instance;
  }
}

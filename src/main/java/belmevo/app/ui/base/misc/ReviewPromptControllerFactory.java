/*
 * Provides ReviewPromptController through one shared factory that holds no state; each get builds
 * a new controller, which may subscribe itself to the track service.
 */
package belmevo.app.ui.base.misc;

import dagger.internal.Factory;

public final class ReviewPromptControllerFactory implements Factory {
  private static final ReviewPromptControllerFactory INSTANCE = new ReviewPromptControllerFactory();

  @Override
  public Object get() {
    return this.createInstance();
  }

  public ReviewPromptController createInstance() {
    return new ReviewPromptController();
  }

  public static Factory<ReviewPromptController> create() {
    return INSTANCE;
  }
}

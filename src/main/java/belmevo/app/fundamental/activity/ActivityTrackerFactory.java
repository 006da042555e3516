/*
 * Dagger factory that builds an ActivityTracker from the provided context; each get() call creates
 * and registers a new tracker.
 */
package belmevo.app.fundamental.activity;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ActivityTrackerFactory implements Factory<ActivityTracker> {
  private final Provider<Context> contextProvider;

  public ActivityTrackerFactory(Provider<Context> contextProvider) {  
    // This check runs only when the JVM has assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityTracker get() {  
    return new ActivityTracker(contextProvider.get());
  }

  public static Factory<ActivityTracker> create(Provider<Context> contextProvider) {  
    return new ActivityTrackerFactory(contextProvider);
  }
}

/*
 * Dagger factory that builds a DialogManager around the tracker from trackerProvider, fetching the
 * tracker again on every get() call.
 */
package belmevo.app.fundamental.activity;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DialogManagerFactory implements Factory<DialogManager> {
  private final Provider<ActivityTracker> trackerProvider;

  public DialogManagerFactory(Provider<ActivityTracker> trackerProvider) {  
    // This check runs only when assertions are enabled at runtime.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DialogManager get() {  
    return new DialogManager(trackerProvider.get());
  }

  public static Factory<DialogManager> create(Provider<ActivityTracker> trackerProvider) {  
    return new DialogManagerFactory(trackerProvider);
  }
}

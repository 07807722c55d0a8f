package tj.somon.somontj.ui.error;

import android.content.Context;

import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Builds an ErrorHandler. All three provider fields must be set before get(), and each call asks
 * every provider again.
 */
public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  public Provider<Context> contextProvider;

  public Provider<ResourcesProvider> resourceManagerProvider;

  public Provider<EventTracker> eventTrackerProvider;

  @Override
  public ErrorHandler get() {
    return newInstance(contextProvider.get(), resourceManagerProvider.get(), eventTrackerProvider.get());
  }

  public static ErrorHandler newInstance(Context context, ResourcesProvider resourceManager,
      EventTracker eventTracker) {
    return new ErrorHandler(context, resourceManager, eventTracker);
  }
}

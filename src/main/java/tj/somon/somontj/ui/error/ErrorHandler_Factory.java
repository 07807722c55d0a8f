/*
 * Supplies ErrorHandler objects to Dagger from three providers: a Context, a ResourcesProvider and
 * an EventTracker. create() wraps the providers in a factory. get() reads the providers in
 * constructor-argument order (context, resources, tracker) and passes the values to newInstance(),
 * which calls the ErrorHandler constructor. Callers that already hold the three values can use
 * newInstance() directly.
 */
package tj.somon.somontj.ui.error;

import android.content.Context;

import com.aldenex.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Builds an ErrorHandler. Each get() asks every provider again.
 */
public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  public final Provider<Context> contextProvider;

  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public ErrorHandler_Factory(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(contextProvider.get(), resourceManagerProvider.get(), eventTrackerProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<Context> contextProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ErrorHandler_Factory(contextProvider, resourceManagerProvider, eventTrackerProvider);
  }

  /**
   * Skips the providers entirely, so the caller decides where each of the three arguments comes
   * from.
   */
  public static ErrorHandler newInstance(Context context, ResourcesProvider resourceManager,
      EventTracker eventTracker) {
    return new ErrorHandler(context, resourceManager, eventTracker);
  }
}

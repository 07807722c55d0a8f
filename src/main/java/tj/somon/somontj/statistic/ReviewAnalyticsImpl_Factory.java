/*
 * Dagger factory for ReviewAnalyticsImpl, whose only dependency is an EventTracker. create stores
 * the provider. Each get() fetches the EventTracker from it and builds a new ReviewAnalyticsImpl
 * through newInstance, so no object is shared between calls.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewAnalyticsImpl_Factory implements Factory<ReviewAnalyticsImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public ReviewAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ReviewAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static ReviewAnalyticsImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ReviewAnalyticsImpl_Factory(eventTrackerProvider);
  }

  public static ReviewAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new ReviewAnalyticsImpl(eventTracker);
  }
}

/*
 * Dagger factory that builds a PostAdAnalyticsImpl around an EventTracker. Each get() reads
 * eventTrackerProvider at that moment and returns a new PostAdAnalyticsImpl; create and
 * newInstance are the static routes to the factory and to the object.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostAdAnalyticsImpl_Factory implements Factory<PostAdAnalyticsImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public PostAdAnalyticsImpl_Factory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PostAdAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static PostAdAnalyticsImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new PostAdAnalyticsImpl_Factory(eventTrackerProvider);
  }

  public static PostAdAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new PostAdAnalyticsImpl(eventTracker);
  }
}

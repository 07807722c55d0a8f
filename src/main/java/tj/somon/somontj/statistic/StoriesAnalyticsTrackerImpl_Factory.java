/*
 * Dagger factory for StoriesAnalyticsTrackerImpl, whose only dependency is an EventTracker. create
 * keeps the provider without reading it. get() fetches the EventTracker on every call and hands it
 * to newInstance, which returns a new StoriesAnalyticsTrackerImpl each time.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoriesAnalyticsTrackerImpl_Factory implements Factory<StoriesAnalyticsTrackerImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public StoriesAnalyticsTrackerImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public StoriesAnalyticsTrackerImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static StoriesAnalyticsTrackerImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new StoriesAnalyticsTrackerImpl_Factory(eventTrackerProvider);
  }

  public static StoriesAnalyticsTrackerImpl newInstance(EventTracker eventTracker) {
    return new StoriesAnalyticsTrackerImpl(eventTracker);
  }
}

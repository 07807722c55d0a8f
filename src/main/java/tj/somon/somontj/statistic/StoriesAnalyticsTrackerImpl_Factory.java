package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoriesAnalyticsTrackerImpl_Factory implements Factory<StoriesAnalyticsTrackerImpl> {
  /**
   * This field has no constructor or create() to set it, so it must be assigned before get().
   * Otherwise get() throws NullPointerException.
   */
  public Provider<EventTracker> eventTrackerProvider;

  @Override
  public StoriesAnalyticsTrackerImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static StoriesAnalyticsTrackerImpl newInstance(EventTracker eventTracker) {
    return new StoriesAnalyticsTrackerImpl(eventTracker);
  }
}

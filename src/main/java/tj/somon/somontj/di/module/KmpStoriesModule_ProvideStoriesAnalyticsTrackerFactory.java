/*
 * Supplies a StoriesAnalyticsTracker that KmpStoriesModule builds from the app's EventTracker.
 * get() resolves the event tracker and passes it to the static provide method, which calls the
 * module object and rejects a null result.
 */
package tj.somon.somontj.di.module;

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Builds the stories analytics tracker over the app's event tracker.
 */
public final class KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory implements Factory<StoriesAnalyticsTracker> {
  /**
   * Not touched until get(), so creating the factory does not create the event tracker.
   */
  public final Provider<EventTracker> eventTrackerProvider;

  public KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public StoriesAnalyticsTracker get() {
    return provideStoriesAnalyticsTracker(eventTrackerProvider.get());
  }

  public static KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory create(Provider<EventTracker> eventTrackerProvider) {
    return new KmpStoriesModule_ProvideStoriesAnalyticsTrackerFactory(eventTrackerProvider);
  }

  /**
   * A null from the module ends in a NullPointerException.
   */
  public static StoriesAnalyticsTracker provideStoriesAnalyticsTracker(EventTracker eventTracker) {
    return Preconditions.checkNotNullFromProvides(KmpStoriesModule.INSTANCE.provideStoriesAnalyticsTracker(eventTracker));
  }
}

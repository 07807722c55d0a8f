/*
 * Dagger factory that pairs PromotionRecommendationAnalyticsImpl with an EventTracker. get() reads
 * eventTrackerProvider on every call and passes the result to newInstance, so each call returns a
 * new instance. create only stores the provider and reads nothing.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromotionRecommendationAnalyticsImpl_Factory implements Factory<PromotionRecommendationAnalyticsImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public PromotionRecommendationAnalyticsImpl_Factory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PromotionRecommendationAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static PromotionRecommendationAnalyticsImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new PromotionRecommendationAnalyticsImpl_Factory(eventTrackerProvider);
  }

  /**
   * Can be used without the factory when an EventTracker is already at hand.
   */
  public static PromotionRecommendationAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new PromotionRecommendationAnalyticsImpl(eventTracker);
  }
}

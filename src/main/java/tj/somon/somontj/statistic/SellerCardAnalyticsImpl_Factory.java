/*
 * Dagger factory for SellerCardAnalyticsImpl. It holds one EventTracker provider, reads it only
 * when get() runs, and passes the value to newInstance, so each call builds a separate
 * SellerCardAnalyticsImpl.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SellerCardAnalyticsImpl_Factory implements Factory<SellerCardAnalyticsImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public SellerCardAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SellerCardAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static SellerCardAnalyticsImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new SellerCardAnalyticsImpl_Factory(eventTrackerProvider);
  }

  public static SellerCardAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new SellerCardAnalyticsImpl(eventTracker);
  }
}

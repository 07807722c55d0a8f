/*
 * Dagger factory for SellerCabinetAnalyticsImpl, whose only dependency is an EventTracker. The
 * provider is kept from construction, and each get() reads it again and hands the EventTracker to
 * newInstance, which returns a new SellerCabinetAnalyticsImpl every time.
 */
package tj.somon.somontj.statistic;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SellerCabinetAnalyticsImpl_Factory implements Factory<SellerCabinetAnalyticsImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public SellerCabinetAnalyticsImpl_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SellerCabinetAnalyticsImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static SellerCabinetAnalyticsImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new SellerCabinetAnalyticsImpl_Factory(eventTrackerProvider);
  }

  public static SellerCabinetAnalyticsImpl newInstance(EventTracker eventTracker) {
    return new SellerCabinetAnalyticsImpl(eventTracker);
  }
}

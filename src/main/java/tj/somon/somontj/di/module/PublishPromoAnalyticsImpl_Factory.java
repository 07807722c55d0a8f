/*
 * Builds PublishPromoAnalyticsImpl by constructor injection from two dependencies: the
 * seller-cabinet analytics object and an EventTracker. get resolves both and passes them to
 * newInstance, which calls the constructor directly.
 */
package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl;

public final class PublishPromoAnalyticsImpl_Factory implements Factory<PublishPromoAnalyticsImpl> {
  /**
   * This provider is typed to the concrete SellerCabinetAnalyticsImpl, so the component must be
   * able to supply that class itself, not only an interface it implements.
   */
  public final Provider<SellerCabinetAnalyticsImpl> sellerCabinetAnalyticsProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PublishPromoAnalyticsImpl_Factory(
      Provider<SellerCabinetAnalyticsImpl> sellerCabinetAnalyticsProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.sellerCabinetAnalyticsProvider = sellerCabinetAnalyticsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PublishPromoAnalyticsImpl get() {
    // Seller-cabinet analytics is resolved before the event tracker. Each call builds a separate
    // PublishPromoAnalyticsImpl.
    return newInstance(sellerCabinetAnalyticsProvider.get(), eventTrackerProvider.get());
  }

  public static PublishPromoAnalyticsImpl_Factory create(
      Provider<SellerCabinetAnalyticsImpl> sellerCabinetAnalyticsProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PublishPromoAnalyticsImpl_Factory(sellerCabinetAnalyticsProvider, eventTrackerProvider);
  }

  public static PublishPromoAnalyticsImpl newInstance(SellerCabinetAnalyticsImpl sellerCabinetAnalytics,
      EventTracker eventTracker) {
    // The arguments go to the constructor unchanged, with no null check.
    return new PublishPromoAnalyticsImpl(sellerCabinetAnalytics, eventTracker);
  }
}

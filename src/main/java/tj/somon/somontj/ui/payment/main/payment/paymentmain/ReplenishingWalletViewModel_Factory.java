/*
 * Builds ReplenishingWalletViewModel objects from an advert id and a tariff price given by the
 * caller, together with seven service dependencies that each come from their own Provider. The
 * constructor and the static create only store the providers. get resolves all seven on every call
 * and hands them to newInstance, which runs the view model's constructor. Unlike the payments list
 * factory, the caller's arguments come first here, and the price is a String rather than a number.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain;

import com.syverix.core.providers.SystemProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.PaymentRepository;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class ReplenishingWalletViewModel_Factory {
  /**
   * Held as providers rather than instances, so resolution is deferred until a view model is
   * actually requested.
   */
  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public ReplenishingWalletViewModel_Factory(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.systemProvider = systemProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * tariffPrice is passed through as the String it was given, with no parsing or check here, so an
   * empty or null price reaches the view model unchanged; for example, get(7, "15.00") builds a
   * view model for advert 7 with price "15.00".
   */
  public ReplenishingWalletViewModel get(int advertId, String tariffPrice) {
    return newInstance(advertId, tariffPrice, paymentRepositoryProvider.get(), currencyRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), systemProvider.get(), eventTrackerProvider.get());
  }

  public static ReplenishingWalletViewModel_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<SystemProvider> systemProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ReplenishingWalletViewModel_Factory(paymentRepositoryProvider, currencyRepositoryProvider, profileInteractorProvider, schedulersProvider, resourcesProvider, systemProvider, eventTrackerProvider);
  }

  /**
   * The parameter order is advertId, tariffPrice, then the services, which mirrors the view
   * model's constructor; reordering either side breaks the call.
   */
  public static ReplenishingWalletViewModel newInstance(int advertId, String tariffPrice,
      PaymentRepository paymentRepository, CurrencyRepository currencyRepository,
      ProfileInteractor profileInteractor, SchedulersProvider schedulersProvider,
      ResourcesProvider resourcesProvider, SystemProvider systemProvider,
      EventTracker eventTracker) {
    return new ReplenishingWalletViewModel(advertId, tariffPrice, paymentRepository, currencyRepository, profileInteractor, schedulersProvider, resourcesProvider, systemProvider, eventTracker);
  }
}

/*
 * Builds PaymentsListViewModel objects by combining seven service dependencies, each pulled from
 * its own Provider, with an advert id and an amount that the caller supplies at creation time. The
 * constructor only stores the providers, and nothing is resolved until get runs, so each get call
 * asks every provider anew. create is a static shortcut for the constructor. newInstance performs
 * the actual construction, and get delegates to it.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist;

import com.syverix.core.providers.SystemProvider;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.PaymentRepository;
import tj.somon.somontj.domain.profile.ProfileRepository;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentsListViewModel_Factory {
  /**
   * The providers are held unresolved, so each view model that is built receives whatever instance
   * the provider returns at that moment.
   */
  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<PaymentRepository> paymentRepositoryProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PaymentsListViewModel_Factory(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SystemProvider> systemProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.systemProvider = systemProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The caller's advertId and amount are passed last to newInstance, after the seven resolved
   * services, and the argument order must match the PaymentsListViewModel constructor; for
   * example, get(42, 10.5) builds a view model for advert 42 with amount 10.5.
   */
  public PaymentsListViewModel get(int advertId, double amount) {
    return newInstance(currencyRepositoryProvider.get(), profileRepositoryProvider.get(), paymentRepositoryProvider.get(), systemProvider.get(), schedulersProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), advertId, amount);
  }

  public static PaymentsListViewModel_Factory create(
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SystemProvider> systemProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider) {
    return new PaymentsListViewModel_Factory(currencyRepositoryProvider, profileRepositoryProvider, paymentRepositoryProvider, systemProvider, schedulersProvider, resourcesProvider, eventTrackerProvider);
  }

  /**
   * Takes every dependency already resolved, so a caller such as a test can construct the view
   * model without any providers.
   */
  public static PaymentsListViewModel newInstance(CurrencyRepository currencyRepository,
      ProfileRepository profileRepository, PaymentRepository paymentRepository,
      SystemProvider systemProvider, SchedulersProvider schedulersProvider,
      ResourcesProvider resourcesProvider, EventTracker eventTracker, int advertId,
      double amount) {
    return new PaymentsListViewModel(currencyRepository, profileRepository, paymentRepository, systemProvider, schedulersProvider, resourcesProvider, eventTracker, advertId, amount);
  }
}

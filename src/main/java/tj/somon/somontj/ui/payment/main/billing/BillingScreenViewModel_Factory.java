/*
 * Holds five dependency providers for BillingScreenViewModel and builds view models from them. The
 * class implements no factory interface; BillingScreenViewModel_Factory_Impl wraps it and calls
 * get() whenever its create() runs. get() pulls a value from every provider at call time, in
 * constructor-parameter order, and hands them to newInstance(), which invokes the constructor. No
 * dependency is resolved until a view model is actually requested.
 */
package tj.somon.somontj.ui.payment.main.billing;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class BillingScreenViewModel_Factory {
  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  /**
   * Stores providers rather than resolved values, so building this factory never triggers creation
   * of the interactors, repository, schedulers or tracker.
   */
  public BillingScreenViewModel_Factory(Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Every provider is queried on each call, so a provider that is not scoped supplies a fresh
   * dependency to each new view model.
   */
  public BillingScreenViewModel get() {
    return newInstance(paymentInteractorProvider.get(), currencyRepositoryProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, used where the delegate factory is built from a set of
   * providers.
   */
  public static BillingScreenViewModel_Factory create(
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new BillingScreenViewModel_Factory(paymentInteractorProvider, currencyRepositoryProvider, profileInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Lets a caller that already holds the five values build a view model without going through
   * providers.
   */
  public static BillingScreenViewModel newInstance(PaymentInteractor paymentInteractor,
      CurrencyRepository currencyRepository, ProfileInteractor profileInteractor,
      SchedulersProvider schedulers, EventTracker eventTracker) {
    return new BillingScreenViewModel(paymentInteractor, currencyRepository, profileInteractor, schedulers, eventTracker);
  }
}

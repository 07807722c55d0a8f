/*
 * Supplies PaymentCodePresenter objects through Dagger's Factory contract, with no arguments from
 * the caller. The constructor or the static create stores five providers. Each get resolves all
 * five and passes them to newInstance, which calls the presenter's constructor, so every get
 * returns a new presenter.
 */
package tj.somon.somontj.ui.payment.phone;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentCodePresenter_Factory implements Factory<PaymentCodePresenter> {
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PaymentCodePresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Only stores the providers and resolves none of them here, so building this factory creates
    // no services.
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PaymentCodePresenter get() {
    // Every call builds a fresh presenter, and the five services are fetched from their providers
    // in constructor order: profile, currency, payment, schedulers, then tracker.
    return newInstance(profileInteractorProvider.get(), currencyRepositoryProvider.get(), paymentInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  public static PaymentCodePresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PaymentCodePresenter_Factory(profileInteractorProvider, currencyRepositoryProvider, paymentInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Lets a caller that already holds the five services build a presenter directly, without going
   * through the providers.
   */
  public static PaymentCodePresenter newInstance(ProfileInteractor profileInteractor,
      CurrencyRepository currencyRepository, PaymentInteractor paymentInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker) {
    return new PaymentCodePresenter(profileInteractor, currencyRepository, paymentInteractor, schedulersProvider, eventTracker);
  }
}

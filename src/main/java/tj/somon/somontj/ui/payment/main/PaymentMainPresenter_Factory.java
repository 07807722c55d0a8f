/*
 * Builds PaymentMainPresenter objects through constructor injection. The factory keeps eight
 * providers, one for each constructor parameter. Each call to get pulls a value from every
 * provider and hands the eight values to newInstance, which calls the constructor. create gives a
 * provider-backed factory, while newInstance lets a caller that already holds the eight
 * dependencies build a presenter directly. Nothing is cached here, so every get returns a new
 * presenter.
 */
package tj.somon.somontj.ui.payment.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PaymentMainPresenter_Factory implements Factory<PaymentMainPresenter> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CurrencyInteractor> currencyInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public PaymentMainPresenter_Factory(Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {

    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.currencyInteractorProvider = currencyInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PaymentMainPresenter get() {
    // Providers are queried in constructor parameter order, category first and tracker last. If
    // one of them throws, the build stops before any presenter is created.
    return newInstance(categoryInteractorProvider.get(), advertInteractorProvider.get(), settingsInteractorProvider.get(), paymentInteractorProvider.get(), profileInteractorProvider.get(), currencyInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; the returned factory holds exactly the providers passed
   * in.
   */
  public static PaymentMainPresenter_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CurrencyInteractor> currencyInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PaymentMainPresenter_Factory(categoryInteractorProvider, advertInteractorProvider, settingsInteractorProvider, paymentInteractorProvider, profileInteractorProvider, currencyInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * The argument order mirrors the presenter constructor. Because all eight parameter types
   * differ, a misplaced argument would not compile.
   */
  public static PaymentMainPresenter newInstance(CategoryInteractor categoryInteractor,
      AdvertInteractor advertInteractor, SettingsInteractor settingsInteractor,
      PaymentInteractor paymentInteractor, ProfileInteractor profileInteractor,
      CurrencyInteractor currencyInteractor, SchedulersProvider schedulers,
      EventTracker eventTracker) {
    return new PaymentMainPresenter(categoryInteractor, advertInteractor, settingsInteractor, paymentInteractor, profileInteractor, currencyInteractor, schedulers, eventTracker);
  }
}

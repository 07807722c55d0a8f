/*
 * Builds a PublishAdvertPresenter from ten injected dependencies and three values supplied at call
 * time: the input advert id, the screen open source and the payment analytics data. The
 * constructor and create() store providers only. get() resolves all ten providers on each call and
 * hands them, together with the runtime values, to newInstance(), which calls the presenter
 * constructor. The presenter receives a PublishAdvertInteractor.Factory rather than an interactor,
 * since an interactor can only be built with a view, a callback, an advert id and a placement
 * flag, none of which are injected. PublishAdvertPresenter_Factory_Impl is the entry point that
 * calls get().
 */
package tj.somon.somontj.presentation.pay;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.currency.CurrencyRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertPresenter_Factory {
  /**
   * The factory this provider yields is passed to the presenter as is. It is the
   * PublishAdvertInteractor_Factory_Impl when bound through createFactoryProvider().
   */
  public final Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<CurrencyRepository> currencyRepositoryProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<Router> routerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PublishAdvertPresenter_Factory(
      Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The three parameters are the values known only when the screen opens.
   * PublishAdvertPresenter_Factory_Impl passes its advertId argument here as inputAdvertId.
   */
  public PublishAdvertPresenter get(int inputAdvertId,
      PublishScreenOpenSource publishScreenOpenSource,
      PaymentAnalyticsData paymentAnalyticsData) {
    // All ten providers are resolved on every call, in the same order as the parameters of
    // newInstance(). The runtime values follow after them.
    return newInstance(interactorFactoryProvider.get(), cityInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), currencyRepositoryProvider.get(), paymentInteractorProvider.get(), profileInteractorProvider.get(), routerProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), inputAdvertId, publishScreenOpenSource, paymentAnalyticsData);
  }

  /**
   * Static counterpart of the constructor that stores all ten providers without resolving any of
   * them.
   */
  public static PublishAdvertPresenter_Factory create(
      Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CurrencyRepository> currencyRepositoryProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PublishAdvertPresenter_Factory(interactorFactoryProvider, cityInteractorProvider, categoryInteractorProvider, advertInteractorProvider, currencyRepositoryProvider, paymentInteractorProvider, profileInteractorProvider, routerProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Builds the presenter from instances that are already resolved, so callers can supply
   * dependencies directly without providers.
   */
  public static PublishAdvertPresenter newInstance(
      PublishAdvertInteractor.Factory interactorFactory, CityInteractor cityInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      CurrencyRepository currencyRepository, PaymentInteractor paymentInteractor,
      ProfileInteractor profileInteractor, Router router, SchedulersProvider schedulersProvider,
      EventTracker eventTracker, int inputAdvertId,
      PublishScreenOpenSource publishScreenOpenSource, PaymentAnalyticsData paymentAnalyticsData) {
    // The argument order must match the PublishAdvertPresenter constructor. The injected
    // dependencies come first and inputAdvertId, publishScreenOpenSource and paymentAnalyticsData
    // come last.
    return new PublishAdvertPresenter(interactorFactory, cityInteractor, categoryInteractor, advertInteractor, currencyRepository, paymentInteractor, profileInteractor, router, schedulersProvider, eventTracker, inputAdvertId, publishScreenOpenSource, paymentAnalyticsData);
  }
}

/*
 * Builds a PublishAdvertInteractor from seven injected services plus four values supplied at call
 * time: a view, a four-argument callback, an advert id and a placement flag. The constructor and
 * create() only store providers. Each get() call resolves every provider afresh and passes the
 * results, together with the runtime values, to newInstance(), which calls the interactor
 * constructor. Whether two interactors share a service instance therefore depends on how each
 * provider is bound, not on this class. PublishAdvertInteractor_Factory_Impl calls get() when code
 * asks for an interactor through PublishAdvertInteractor.Factory.
 */
package tj.somon.somontj.presentation.pay;

import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertInteractor_Factory {
  /**
   * Each field holds a provider rather than an instance, so nothing is resolved until get() runs.
   */
  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public PublishAdvertInteractor_Factory(Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.cityInteractorProvider = cityInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * The callback takes a tariff, a string and two no-argument callbacks, and returns Unit.
   * advertId and needsPlacement are passed through untouched.
   */
  public PublishAdvertInteractor get(PublishAdvertView publishAdvertView, Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> function,
      int advertId, boolean needsPlacement) {
    // The seven providers are read in declaration order on every call. The runtime arguments are
    // appended after them to match the parameter order of newInstance().
    return newInstance(cityInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), paymentInteractorProvider.get(), profileInteractorProvider.get(), schedulersProvider.get(), eventTrackerProvider.get(), publishAdvertView, function, advertId, needsPlacement);
  }

  /**
   * Static counterpart of the constructor that stores the same seven providers without resolving
   * any of them.
   */
  public static PublishAdvertInteractor_Factory create(
      Provider<CityInteractor> cityInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PublishAdvertInteractor_Factory(cityInteractorProvider, categoryInteractorProvider, advertInteractorProvider, paymentInteractorProvider, profileInteractorProvider, schedulersProvider, eventTrackerProvider);
  }

  /**
   * Builds the interactor from instances that are already resolved, so callers can supply
   * dependencies directly without going through providers.
   */
  public static PublishAdvertInteractor newInstance(CityInteractor cityInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      PaymentInteractor paymentInteractor, ProfileInteractor profileInteractor,
      SchedulersProvider schedulersProvider, EventTracker eventTracker,
      PublishAdvertView publishAdvertView, Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> function,
      int advertId, boolean needsPlacement) {
    // The argument order must match the PublishAdvertInteractor constructor. The injected services
    // come first and the four runtime values come last.
    return new PublishAdvertInteractor(cityInteractor, categoryInteractor, advertInteractor, paymentInteractor, profileInteractor, schedulersProvider, eventTracker, publishAdvertView, function, advertId, needsPlacement);
  }
}

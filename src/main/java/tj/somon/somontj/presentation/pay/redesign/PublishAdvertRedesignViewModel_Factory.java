/*
 * Builds PublishAdvertRedesignViewModel instances by combining six injected dependencies with an
 * advert id supplied at call time. The constructor and the static create only store the providers,
 * and nothing is resolved until get runs. get pulls one value from each provider and passes them,
 * with the id, to newInstance, which calls the view model constructor directly.
 * PublishAdvertRedesignViewModel_Factory_Impl wraps this class to expose it through the view
 * model's Factory interface.
 */
package tj.somon.somontj.presentation.pay.redesign;

import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishAdvertRedesignViewModel_Factory {
  /**
   * Supplies the interactor factory itself rather than an interactor, so the view model decides
   * when to build one.
   */
  public final Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public PublishAdvertRedesignViewModel_Factory(
      Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls get on every provider on each call, so whether the view model receives fresh or shared
   * objects depends on how each provider is scoped. advertId passes through unchanged: get(42)
   * builds a view model for advert 42.
   */
  public PublishAdvertRedesignViewModel get(int advertId) {
    return newInstance(interactorFactoryProvider.get(), profileInteractorProvider.get(), paymentInteractorProvider.get(), eventTrackerProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), advertId);
  }

  public static PublishAdvertRedesignViewModel_Factory create(
      Provider<PublishAdvertInteractor.Factory> interactorFactoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PublishAdvertRedesignViewModel_Factory(interactorFactoryProvider, profileInteractorProvider, paymentInteractorProvider, eventTrackerProvider, resourcesProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the view model constructor, with the advert id last after the six
   * dependencies. get passes its values in the same order.
   */
  public static PublishAdvertRedesignViewModel newInstance(
      PublishAdvertInteractor.Factory interactorFactory, ProfileInteractor profileInteractor,
      PaymentInteractor paymentInteractor, EventTracker eventTracker,
      ResourcesProvider resourcesProvider, DispatcherProvider dispatchers, int advertId) {
    return new PublishAdvertRedesignViewModel(interactorFactory, profileInteractor, paymentInteractor, eventTracker, resourcesProvider, dispatchers, advertId);
  }
}

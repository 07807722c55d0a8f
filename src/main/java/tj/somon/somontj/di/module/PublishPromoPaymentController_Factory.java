/*
 * Builds PublishPromoPaymentController objects for the dependency graph from five inputs: profile
 * and payment interactors, an event tracker, a dispatcher provider and the activity-retained
 * lifecycle. The graph holds one factory made by create. Each get call asks every provider for a
 * value and hands the five to newInstance, which runs the constructor. Code that already holds the
 * five values can call newInstance directly and skip the providers.
 */
package tj.somon.somontj.di.module;

import com.aldenex.dispatchers.DispatcherProvider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class PublishPromoPaymentController_Factory implements Factory<PublishPromoPaymentController> {
  public final Provider<ProfileInteractor> profileInteractorProvider;

  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

  public PublishPromoPaymentController_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActivityRetainedLifecycle> retainedLifecycleProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.retainedLifecycleProvider = retainedLifecycleProvider;
  }

  @Override
  public PublishPromoPaymentController get() {
    // Every call resolves all five providers afresh and builds a new controller. Whether the
    // inputs are shared between controllers therefore depends only on how each provider is scoped.
    return newInstance(profileInteractorProvider.get(), paymentInteractorProvider.get(), eventTrackerProvider.get(), dispatchersProvider.get(), retainedLifecycleProvider.get());
  }

  public static PublishPromoPaymentController_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ActivityRetainedLifecycle> retainedLifecycleProvider) {
    // A new factory wraps the given providers on each call; nothing here caches it.
    return new PublishPromoPaymentController_Factory(profileInteractorProvider, paymentInteractorProvider, eventTrackerProvider, dispatchersProvider, retainedLifecycleProvider);
  }

  public static PublishPromoPaymentController newInstance(ProfileInteractor profileInteractor,
      PaymentInteractor paymentInteractor, EventTracker eventTracker,
      DispatcherProvider dispatchers,
      ActivityRetainedLifecycle retainedLifecycle) {
    // Arguments pass straight through in declaration order, so the constructor's parameter order
    // is the contract that both get and newInstance rely on.
    return new PublishPromoPaymentController(profileInteractor, paymentInteractor, eventTracker, dispatchers, retainedLifecycle);
  }
}

/*
 * Supplies PaymentInteractor to the Dagger graph from two providers: one for the concrete
 * RemotePaymentRepositoryImpl class rather than an interface, and one for SchedulersProvider.
 * get() resolves both, and newInstance passes them to the interactor constructor.
 */
package tj.somon.somontj.domain.payments.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  /**
   * Because this is typed to the concrete class, the binding accepts only
   * RemotePaymentRepositoryImpl, which RemotePaymentRepositoryImpl_Factory supplies.
   */
  public final Provider<RemotePaymentRepositoryImpl> repositoryProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public PaymentInteractor_Factory(Provider<RemotePaymentRepositoryImpl> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Resolves the repository first and the schedulers second, and builds a new interactor on each
    // call.
    return newInstance(repositoryProvider.get(), schedulersProvider.get());
  }

  public static PaymentInteractor_Factory create(
      Provider<RemotePaymentRepositoryImpl> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new PaymentInteractor_Factory(repositoryProvider, schedulersProvider);
  }

  public static PaymentInteractor newInstance(RemotePaymentRepositoryImpl repository,
      SchedulersProvider schedulersProvider) {
    return new PaymentInteractor(repository, schedulersProvider);
  }
}

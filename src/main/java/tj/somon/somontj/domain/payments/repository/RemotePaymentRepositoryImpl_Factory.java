/*
 * Supplies RemotePaymentRepositoryImpl to the Dagger graph by wrapping a PaymentApiService
 * provider. get() resolves the service, and newInstance passes it to the repository constructor.
 * The result is the type that PaymentInteractor_Factory asks for.
 */
package tj.somon.somontj.domain.payments.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.retrofit.PaymentApiService;

public final class RemotePaymentRepositoryImpl_Factory implements Factory<RemotePaymentRepositoryImpl> {
  public final Provider<PaymentApiService> paymentApiServiceProvider;

  public RemotePaymentRepositoryImpl_Factory(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public RemotePaymentRepositoryImpl get() {
    // A new repository is made on every call; whether the service instance is shared depends on
    // the provider's own scoping.
    return newInstance(paymentApiServiceProvider.get());
  }

  public static RemotePaymentRepositoryImpl_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new RemotePaymentRepositoryImpl_Factory(paymentApiServiceProvider);
  }

  public static RemotePaymentRepositoryImpl newInstance(PaymentApiService paymentApiService) {
    return new RemotePaymentRepositoryImpl(paymentApiService);
  }
}

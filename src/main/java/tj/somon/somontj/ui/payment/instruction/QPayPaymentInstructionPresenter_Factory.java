/*
 * Creates QPayPaymentInstructionPresenter objects from a Provider of PaymentInteractor. create()
 * and the constructor only store the provider. Each get() asks the provider for an interactor at
 * that moment and passes it to newInstance(), which calls the presenter constructor. A presenter
 * therefore receives whatever instance the provider's scope yields.
 */
package tj.somon.somontj.ui.payment.instruction;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;

public final class QPayPaymentInstructionPresenter_Factory implements Factory<QPayPaymentInstructionPresenter> {
  public final Provider<PaymentInteractor> paymentInteractorProvider;

  public QPayPaymentInstructionPresenter_Factory(
      Provider<PaymentInteractor> paymentInteractorProvider) {
    this.paymentInteractorProvider = paymentInteractorProvider;
  }

  @Override
  public QPayPaymentInstructionPresenter get() {
    return newInstance(paymentInteractorProvider.get());
  }

  public static QPayPaymentInstructionPresenter_Factory create(
      Provider<PaymentInteractor> paymentInteractorProvider) {
    return new QPayPaymentInstructionPresenter_Factory(paymentInteractorProvider);
  }

  public static QPayPaymentInstructionPresenter newInstance(PaymentInteractor paymentInteractor) {
    return new QPayPaymentInstructionPresenter(paymentInteractor);
  }
}

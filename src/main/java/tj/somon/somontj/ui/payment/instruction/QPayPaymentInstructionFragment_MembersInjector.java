/*
 * Stores a Provider of QPayPaymentInstructionPresenter on the fragment, so the fragment can
 * request presenters from it when needed.
 */
package tj.somon.somontj.ui.payment.instruction;

import javax.inject.Provider;

public final class QPayPaymentInstructionFragment_MembersInjector {
  public static void injectPresenterProvider(QPayPaymentInstructionFragment instance,
      Provider<QPayPaymentInstructionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}

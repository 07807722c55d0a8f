/*
 * Builds PaymentInstructionPresenter objects, which take no dependencies. get() delegates to
 * newInstance(), so each call returns a new presenter. InstanceHolder keeps one shared, stateless
 * factory.
 */
package tj.somon.somontj.ui.payment.instruction;

import dagger.internal.Factory;

public final class PaymentInstructionPresenter_Factory implements Factory<PaymentInstructionPresenter> {
  @Override
  public PaymentInstructionPresenter get() {
    return newInstance();
  }

  public static PaymentInstructionPresenter newInstance() {
    return new PaymentInstructionPresenter();
  }

  public static final class InstanceHolder {
    public static final PaymentInstructionPresenter_Factory INSTANCE = new PaymentInstructionPresenter_Factory();

    private InstanceHolder() {
    }
  }
}

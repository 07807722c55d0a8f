/*
 * Adapts VerifyPhoneViewModel_Factory to the VerifyPhoneViewModel.Factory interface by forwarding
 * each create() to the delegate's get(), so every call returns a newly constructed view model.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VerifyPhoneViewModel_Factory_Impl implements VerifyPhoneViewModel.Factory {
  public final VerifyPhoneViewModel_Factory delegateFactory;

  public VerifyPhoneViewModel_Factory_Impl(VerifyPhoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyPhoneViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so the returned provider hands back that same
   * factory object every time.
   */
  public static Provider<VerifyPhoneViewModel.Factory> createFactoryProvider(
      VerifyPhoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerifyPhoneViewModel_Factory_Impl(delegateFactory));
  }
}

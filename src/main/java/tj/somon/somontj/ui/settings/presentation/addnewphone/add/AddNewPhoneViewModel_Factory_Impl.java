/*
 * Adapts AddNewPhoneViewModel_Factory to the AddNewPhoneViewModel.Factory interface by forwarding
 * each create() to the delegate's get(), so every call returns a newly constructed view model.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddNewPhoneViewModel_Factory_Impl implements AddNewPhoneViewModel.Factory {
  public final AddNewPhoneViewModel_Factory delegateFactory;

  public AddNewPhoneViewModel_Factory_Impl(AddNewPhoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddNewPhoneViewModel create() {
    return delegateFactory.get();
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so the returned provider hands back that same
   * factory object every time.
   */
  public static Provider<AddNewPhoneViewModel.Factory> createFactoryProvider(
      AddNewPhoneViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AddNewPhoneViewModel_Factory_Impl(delegateFactory));
  }
}

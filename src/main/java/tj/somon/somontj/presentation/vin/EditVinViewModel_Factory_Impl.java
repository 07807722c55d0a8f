/*
 * Exposes EditVinViewModel_Factory through EditVinViewModel.Factory, forwarding each
 * create(advertId) call to the delegate's get.
 */
package tj.somon.somontj.presentation.vin;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EditVinViewModel_Factory_Impl implements EditVinViewModel.Factory {
  public final EditVinViewModel_Factory delegateFactory;

  public EditVinViewModel_Factory_Impl(EditVinViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditVinViewModel create(int advertId) {
    return delegateFactory.get(advertId);
  }

  /**
   * The InstanceFactory returns this one adapter instance every time the provider is asked.
   */
  public static Provider<EditVinViewModel.Factory> createFactoryProvider(
      EditVinViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditVinViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts VerifyDeleteCodeViewModel_Factory to the VerifyDeleteCodeViewModel.Factory interface that
 * the fragment holds. create forwards to the delegate's get, so each call yields a new view model.
 * createFactoryProvider wraps one adapter in an InstanceFactory, and every lookup returns that
 * same adapter.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VerifyDeleteCodeViewModel_Factory_Impl implements VerifyDeleteCodeViewModel.Factory {
  public final VerifyDeleteCodeViewModel_Factory delegateFactory;

  public VerifyDeleteCodeViewModel_Factory_Impl(VerifyDeleteCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyDeleteCodeViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<VerifyDeleteCodeViewModel.Factory> createFactoryProvider(
      VerifyDeleteCodeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VerifyDeleteCodeViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts DeactivateAdvertViewModel's own Factory interface to DeactivateAdvertViewModel_Factory.
 * create(advertId, removeType) forwards to the delegate's get. createFactoryProvider wraps one
 * adapter in an InstanceFactory, so every lookup of the Factory returns that same adapter.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DeactivateAdvertViewModel_Factory_Impl implements DeactivateAdvertViewModel.Factory {
  public final DeactivateAdvertViewModel_Factory delegateFactory;

  public DeactivateAdvertViewModel_Factory_Impl(DeactivateAdvertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeactivateAdvertViewModel create(int advertId, String removeType) {
    return delegateFactory.get(advertId, removeType);
  }

  public static Provider<DeactivateAdvertViewModel.Factory> createFactoryProvider(
      DeactivateAdvertViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeactivateAdvertViewModel_Factory_Impl(delegateFactory));
  }
}

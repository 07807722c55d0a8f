/*
 * Adapts DeactivateStepAdvertViewModel's Factory interface to
 * DeactivateStepAdvertViewModel_Factory. create(path) forwards to the delegate's get.
 * createFactoryProvider wraps a single adapter in an InstanceFactory, so each lookup of the
 * Factory yields that same object.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DeactivateStepAdvertViewModel_Factory_Impl implements DeactivateStepAdvertViewModel.Factory {
  public final DeactivateStepAdvertViewModel_Factory delegateFactory;

  public DeactivateStepAdvertViewModel_Factory_Impl(
      DeactivateStepAdvertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeactivateStepAdvertViewModel create(String path) {
    return delegateFactory.get(path);
  }

  public static Provider<DeactivateStepAdvertViewModel.Factory> createFactoryProvider(
      DeactivateStepAdvertViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeactivateStepAdvertViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts the stateless delegate factory to the VinOnboardingViewModel.Factory interface, passing
 * the args through unchanged.
 */
package com.syverix.presentation.vin.onboarding;

import com.syverix.presentation.vin.images.util.VinScannerArgs;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VinOnboardingViewModel_Factory_Impl implements VinOnboardingViewModel.Factory {
  public final VinOnboardingViewModel_Factory delegateFactory;

  public VinOnboardingViewModel_Factory_Impl(VinOnboardingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VinOnboardingViewModel create(VinScannerArgs defaultDocuments) {
    return delegateFactory.get(defaultDocuments);
  }

  /**
   * Wraps a single adapter in a Provider whose get always returns that same instance.
   */
  public static Provider<VinOnboardingViewModel.Factory> createFactoryProvider(
      VinOnboardingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VinOnboardingViewModel_Factory_Impl(delegateFactory));
  }
}

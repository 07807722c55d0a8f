/*
 * Adapts the delegate factory to the VinImagesViewModel.Factory interface, so callers pass only
 * the VinScannerArgs.
 */
package com.syverix.presentation.vin.images;

import com.syverix.presentation.vin.images.util.VinScannerArgs;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VinImagesViewModel_Factory_Impl implements VinImagesViewModel.Factory {
  public final VinImagesViewModel_Factory delegateFactory;

  public VinImagesViewModel_Factory_Impl(VinImagesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VinImagesViewModel create(VinScannerArgs defaultDocuments) {
    return delegateFactory.get(defaultDocuments);
  }

  /**
   * Wraps a single adapter in a Provider that returns the same instance every time.
   */
  public static Provider<VinImagesViewModel.Factory> createFactoryProvider(
      VinImagesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new VinImagesViewModel_Factory_Impl(delegateFactory));
  }
}

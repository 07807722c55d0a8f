/*
 * Builds a VinOnboardingViewModel from a VinScannerArgs alone, and with no dependencies the
 * factory holds no state.
 */
package com.syverix.presentation.vin.onboarding;

import com.syverix.presentation.vin.images.util.VinScannerArgs;

public final class VinOnboardingViewModel_Factory {
  public VinOnboardingViewModel_Factory() {
  }

  public VinOnboardingViewModel get(VinScannerArgs defaultDocuments) {
    return newInstance(defaultDocuments);
  }

  /**
   * Returns one shared instance, created on first access to InstanceHolder under class-loading
   * rules, so no locking is needed.
   */
  public static VinOnboardingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VinOnboardingViewModel newInstance(VinScannerArgs defaultDocuments) {
    return new VinOnboardingViewModel(defaultDocuments);
  }

  public static final class InstanceHolder {
    public static final VinOnboardingViewModel_Factory INSTANCE = new VinOnboardingViewModel_Factory();
  }
}

/*
 * Writes the view model factory straight into the fragment's factory field, which must be
 * reachable from this package.
 */
package com.syverix.presentation.vin.onboarding;

public final class VinOnboardingFragment_MembersInjector {
  public static void injectFactory(VinOnboardingFragment instance,
      VinOnboardingViewModel.Factory factory) {
    instance.factory = factory;
  }
}

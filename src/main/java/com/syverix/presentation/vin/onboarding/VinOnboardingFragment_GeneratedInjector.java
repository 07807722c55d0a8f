/*
 * Declares the one method through which a component injects a VinOnboardingFragment.
 */
package com.syverix.presentation.vin.onboarding;

public interface VinOnboardingFragment_GeneratedInjector {
  void injectVinOnboardingFragment(VinOnboardingFragment vinOnboardingFragment);
}

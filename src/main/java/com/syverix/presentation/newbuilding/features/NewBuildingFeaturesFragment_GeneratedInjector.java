package com.syverix.presentation.newbuilding.features;

/**
 * Injects dependencies into the fragment through the injector.
 */
@SuppressWarnings("deprecation")
public interface NewBuildingFeaturesFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; call before any of them is read.
   */
  void injectNewBuildingFeaturesFragment(NewBuildingFeaturesFragment newBuildingFeaturesFragment);
}

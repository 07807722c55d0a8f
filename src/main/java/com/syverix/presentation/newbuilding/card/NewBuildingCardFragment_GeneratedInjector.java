package com.syverix.presentation.newbuilding.card;

/**
 * Injects dependencies into the fragment through the injector.
 */
@SuppressWarnings("deprecation")
public interface NewBuildingCardFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; call before any of them is read.
   */
  void injectNewBuildingCardFragment(NewBuildingCardFragment newBuildingCardFragment);
}

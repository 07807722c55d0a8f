package com.syverix.presentation.newbuilding.bottomsheets;

/**
 * Injects dependencies into the fragment through the injector.
 */
@SuppressWarnings("deprecation")
public interface BrochuresBottomSheetFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; call before any of them is read.
   */
  void injectBrochuresBottomSheetFragment(BrochuresBottomSheetFragment brochuresBottomSheetFragment);
}

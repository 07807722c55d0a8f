/*
 * Declares the hook a component implements to inject an EmongoliaInfoSheetFragment.
 */
package com.syverix.presentation.emongolia;

public interface EmongoliaInfoSheetFragment_GeneratedInjector {
  void injectEmongoliaInfoSheetFragment(EmongoliaInfoSheetFragment emongoliaInfoSheetF);
}

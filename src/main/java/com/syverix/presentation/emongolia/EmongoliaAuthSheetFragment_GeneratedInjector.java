/*
 * Declares the hook a component implements to inject an EmongoliaAuthSheetFragment.
 */
package com.syverix.presentation.emongolia;

public interface EmongoliaAuthSheetFragment_GeneratedInjector {
  void injectEmongoliaAuthSheetFragment(EmongoliaAuthSheetFragment emongoliaAuthSheetF);
}

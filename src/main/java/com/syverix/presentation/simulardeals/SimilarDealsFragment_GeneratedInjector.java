/*
 * Declares one method that takes a SimilarDealsFragment so its dependencies can be injected.
 */
package com.syverix.presentation.simulardeals;

public interface SimilarDealsFragment_GeneratedInjector {
  void injectSimilarDealsFragment(SimilarDealsFragment similarDealsFragment);
}

/*
 * Declares one method that takes a SearchFragment so its dependencies can be injected.
 */
package com.syverix.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

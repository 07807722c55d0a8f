/*
 * Declares the hook a component implements to inject a DeveloperCardFragment.
 */
package com.syverix.presentation.developer;

public interface DeveloperCardFragment_GeneratedInjector {
  void injectDeveloperCardFragment(DeveloperCardFragment developerCardF);
}

/*
 * Writes a DeveloperCardViewModel.Factory straight into the fragment's factory field, so that
 * field cannot be private.
 */
package com.syverix.presentation.developer;

public final class DeveloperCardFragment_MembersInjector {
  public static void injectFactory(DeveloperCardFragment instance,
      DeveloperCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}

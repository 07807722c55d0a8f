/*
 * Writes an already built LocationFilterViewModel.Factory straight into the fragment's factory
 * field, which must therefore not be private.
 */
package com.syverix.presentation.locationfilter;

public final class LocationFilterFragment_MembersInjector {
  public static void injectFactory(LocationFilterFragment instance,
      LocationFilterViewModel.Factory factory) {
    instance.factory = factory;
  }
}

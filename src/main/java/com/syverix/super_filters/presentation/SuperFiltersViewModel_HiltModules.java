/*
 * Holds a non-instantiable outer class and nested KeyModule, whose static provide method always
 * returns true.
 */
package com.syverix.super_filters.presentation;

public final class SuperFiltersViewModel_HiltModules {
  private SuperFiltersViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

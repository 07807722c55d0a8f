package com.syverix.super_filters.presentation;

public final class SuperFiltersViewModel_HiltModules$KeyModule {
  /**
   * Always returns true; no other value ever comes from here.
   */
  public static boolean provide() {
    return true;
  }
}

/*
 * Stores the view model's fully qualified class name as a string key for the lazy map.
 */
package com.syverix.super_filters.presentation;

public final class SuperFiltersViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.super_filters.presentation.SuperFiltersViewModel";
}

/*
 * Writes dependencies straight into a NewBuildingsMapFragment's fields, one static setter per
 * field, and each call overwrites whatever the field already held.
 */
package com.syverix.presentation.newbuilding.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class NewBuildingsMapFragment_MembersInjector {
  public static void injectFactory(NewBuildingsMapFragment instance,
      NewBuildingsMapViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(NewBuildingsMapFragment instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}

/*
 * Writes MapboxActivity's factory and languageProvider fields one at a time. Each method only
 * assigns its own field, so neither depends on the other having run.
 */
package com.syverix.presentation.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class MapboxActivity_MembersInjector {
  public static void injectFactory(MapboxActivity instance, MapBoxViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(MapboxActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}

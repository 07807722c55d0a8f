/*
 * Writes the EmongoliaInfoViewModel.Factory into the sheet fragment's factory field, which
 * therefore cannot be private.
 */
package com.syverix.presentation.emongolia;

public final class EmongoliaInfoSheetFragment_MembersInjector {
  public static void injectFactory(EmongoliaInfoSheetFragment instance,
      EmongoliaInfoViewModel.Factory factory) {
    instance.factory = factory;
  }
}

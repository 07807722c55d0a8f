/*
 * Writes the EmongoliaAuthViewModel.Factory into the sheet fragment's factory field, which
 * therefore cannot be private.
 */
package com.syverix.presentation.emongolia;

public final class EmongoliaAuthSheetFragment_MembersInjector {
  public static void injectFactory(EmongoliaAuthSheetFragment instance,
      EmongoliaAuthViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Assigns the view model factory directly to a WriteUsFragment's factory field.
 */
package com.syverix.presentation.newbuilding.writeus;

public final class WriteUsFragment_MembersInjector {
  public static void injectFactory(WriteUsFragment instance, WriteUsViewModel.Factory factory) {
    instance.factory = factory;
  }
}

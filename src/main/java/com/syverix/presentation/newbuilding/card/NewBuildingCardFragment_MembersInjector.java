/*
 * Hands the fragment the view model factory it needs by assigning its factory field directly.
 */
package com.syverix.presentation.newbuilding.card;

public final class NewBuildingCardFragment_MembersInjector {
  public static void injectFactory(NewBuildingCardFragment instance,
      NewBuildingCardViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Sets the view model factory on a NewBuildingSellerDetailsFragment by direct field assignment,
 * replacing any earlier value.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

public final class NewBuildingSellerDetailsFragment_MembersInjector {
  public static void injectFactory(NewBuildingSellerDetailsFragment instance,
      NewBuildingSellerDetailsViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Declares the one method through which a NewBuildingSellerDetailsFragment receives its injected
 * dependencies.
 */
package com.syverix.presentation.newbuilding.sellerdetails;

public interface NewBuildingSellerDetailsFragment_GeneratedInjector {
  void injectNewBuildingSellerDetailsFragment(
      NewBuildingSellerDetailsFragment newBuildingSellerDetailsFragment);
}

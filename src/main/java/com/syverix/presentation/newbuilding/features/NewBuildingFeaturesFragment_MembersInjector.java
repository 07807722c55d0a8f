/*
 * Gives the fragment its features view model factory by setting the factory field directly.
 */
package com.syverix.presentation.newbuilding.features;

public final class NewBuildingFeaturesFragment_MembersInjector {
  public static void injectFactory(NewBuildingFeaturesFragment instance,
      NewBuildingFeaturesViewModel.Factory factory) {
    instance.factory = factory;
  }
}

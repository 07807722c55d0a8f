/*
 * Assigns the view model factory directly to the fragment's factory field, which must be reachable
 * here.
 */
package com.syverix.presentation.vin.images;

public final class VinImagesFragment_MembersInjector {
  public static void injectFactory(VinImagesFragment instance, VinImagesViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Declares the one method through which a component injects a VinImagesFragment.
 */
package com.syverix.presentation.vin.images;

public interface VinImagesFragment_GeneratedInjector {
  void injectVinImagesFragment(VinImagesFragment vinImagesFragment);
}

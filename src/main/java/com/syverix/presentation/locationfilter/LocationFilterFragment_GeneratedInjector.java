/*
 * Declares the one method through which a component injects a LocationFilterFragment's fields.
 */
package com.syverix.presentation.locationfilter;

public interface LocationFilterFragment_GeneratedInjector {
  void injectLocationFilterFragment(LocationFilterFragment locationFilterFragment);
}

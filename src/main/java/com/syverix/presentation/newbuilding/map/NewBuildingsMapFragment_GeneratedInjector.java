/*
 * Declares the one method through which a NewBuildingsMapFragment receives its injected
 * dependencies.
 */
package com.syverix.presentation.newbuilding.map;

public interface NewBuildingsMapFragment_GeneratedInjector {
  void injectNewBuildingsMapFragment(NewBuildingsMapFragment newBuildingsMapFragment);
}

/*
 * Declares the one method through which a component injects a MapboxActivity's fields.
 */
package com.syverix.presentation.map;

public interface MapboxActivity_GeneratedInjector {
  void injectMapboxActivity(MapboxActivity mapboxActivity);
}

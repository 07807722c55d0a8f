/*
 * Creates MapBoxViewModel from a MapboxArgs value alone, with no injected dependencies. For that
 * reason a single shared factory held in InstanceHolder is returned by every create call.
 */
package com.syverix.presentation.map;

import com.syverix.presentation.newbuilding.map.util.MapboxArgs;

public final class MapBoxViewModel_Factory {
  public MapBoxViewModel get(MapboxArgs mapboxArgs) {
    return newInstance(mapboxArgs);
  }

  public static MapBoxViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapBoxViewModel newInstance(MapboxArgs mapboxArgs) {
    return new MapBoxViewModel(mapboxArgs);
  }

  /**
   * The nested holder builds INSTANCE on its first access, and JVM class initialization makes that
   * one-time creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final MapBoxViewModel_Factory INSTANCE = new MapBoxViewModel_Factory();
  }
}

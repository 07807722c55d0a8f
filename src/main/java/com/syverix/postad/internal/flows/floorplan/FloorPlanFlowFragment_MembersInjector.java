/*
 * Static setters that assign a FloorPlanFlowViewModel.Factory and a ResourcesProvider to a
 * FloorPlanFlowFragment. injectResources writes into the field resourcesProvider, not one named
 * resources.
 */
package com.syverix.postad.internal.flows.floorplan;

import com.aldenex.ResourcesProvider;

public final class FloorPlanFlowFragment_MembersInjector {
  public static void injectFactory(FloorPlanFlowFragment instance,
      FloorPlanFlowViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectResources(FloorPlanFlowFragment instance,
      ResourcesProvider resources) {
    instance.resourcesProvider = resources;
  }
}

/*
 * Declares one method that takes a FloorPlanFlowFragment so an implementer can inject it.
 */
package com.syverix.postad.internal.flows.floorplan;

public interface FloorPlanFlowFragment_GeneratedInjector {
  void injectFloorPlanFlowFragment(FloorPlanFlowFragment floorPlanFlowFragment);
}

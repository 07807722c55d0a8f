/*
 * Declares one method that accepts an AdFloorPlanFragment for member injection.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

public interface AdFloorPlanFragment_GeneratedInjector {
  void injectAdFloorPlanFragment(AdFloorPlanFragment adFloorPlanFragment);
}

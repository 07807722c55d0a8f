/*
 * Static helpers that store an AdFloorPlanPresenter and a cicerone Router in an
 * AdFloorPlanFragment. Each sets a separate field, so calling them in either order gives the same
 * result.
 */
package tj.somon.somontj.presentation.createadvert.floorplan;

import com.github.terrakok.cicerone.Router;

public final class AdFloorPlanFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdFloorPlanFragment instance,
      AdFloorPlanPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdFloorPlanFragment instance, Router router) {
    instance.router = router;
  }
}

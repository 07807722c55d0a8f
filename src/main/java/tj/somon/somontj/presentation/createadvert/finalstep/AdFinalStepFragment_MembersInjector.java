/*
 * Static helpers that assign an AdFinalStepPresenter and a cicerone Router to an
 * AdFinalStepFragment. Each writes its own field, so either may run first without affecting the
 * other.
 */
package tj.somon.somontj.presentation.createadvert.finalstep;

import com.github.terrakok.cicerone.Router;

public final class AdFinalStepFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdFinalStepFragment instance,
      AdFinalStepPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdFinalStepFragment instance, Router router) {
    instance.router = router;
  }
}

/*
 * Static setters write a Router and an AdPairStepPresenter straight into AdPairStepFragment's
 * fields, which therefore must be visible inside this package.
 */
package tj.somon.somontj.presentation.createadvert.pairstep;

import com.github.terrakok.cicerone.Router;

public final class AdPairStepFragment_MembersInjector {
  public static void injectRouter(AdPairStepFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectIgnoredPresenter(AdPairStepFragment instance,
      AdPairStepPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}

/*
 * Static helpers that write an AdDescriptionPresenter and a cicerone Router into an
 * AdDescriptionFragment. Each one sets a separate field, so the two calls do not depend on each
 * other's order.
 */
package tj.somon.somontj.presentation.createadvert.description;

import com.github.terrakok.cicerone.Router;

public final class AdDescriptionFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdDescriptionFragment instance,
      AdDescriptionPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdDescriptionFragment instance, Router router) {
    instance.router = router;
  }
}

/*
 * Static setters that write a presenter and a Router into package-visible fields of an
 * AdVideoFragment, with no null checks.
 */
package tj.somon.somontj.presentation.createadvert.video;

import com.github.terrakok.cicerone.Router;

public final class AdVideoFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdVideoFragment instance,
      AdVideoPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdVideoFragment instance, Router router) {
    instance.router = router;
  }
}

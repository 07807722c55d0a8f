/*
 * Static setters that write a Router and a presenter into package-visible fields of an
 * AdSuggestFragment, with no null checks.
 */
package tj.somon.somontj.presentation.createadvert.suggest;

import com.github.terrakok.cicerone.Router;

public final class AdSuggestFragment_MembersInjector {
  public static void injectRouter(AdSuggestFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectIgnoredPresenter(AdSuggestFragment instance,
      AdSuggestPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}

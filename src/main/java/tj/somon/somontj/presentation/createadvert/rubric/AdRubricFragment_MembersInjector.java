/*
 * Static setters, each assigning one dependency to a package-visible field of an AdRubricFragment.
 * None checks for null, and the three need no particular order.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.statistic.EventTracker;

public final class AdRubricFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdRubricFragment instance,
      AdRubricPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdRubricFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectEventTracker(AdRubricFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

/*
 * Static setters write a Router and an AdImeiPresenter straight into AdImeiFragment's fields, so
 * those fields must be visible inside this package.
 */
package tj.somon.somontj.presentation.createadvert.imei;

import com.github.terrakok.cicerone.Router;

public final class AdImeiFragment_MembersInjector {
  public static void injectRouter(AdImeiFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectIgnoredPresenter(AdImeiFragment instance, AdImeiPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}

/*
 * Static helpers that write an AdVinPresenter and a Cicerone Router straight into an
 * AdVinFragment's fields. Each call overwrites whatever value the field held before.
 */
package tj.somon.somontj.presentation.createadvert.vin;

import com.github.terrakok.cicerone.Router;

public final class AdVinFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdVinFragment instance, AdVinPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdVinFragment instance, Router router) {
    instance.router = router;
  }
}

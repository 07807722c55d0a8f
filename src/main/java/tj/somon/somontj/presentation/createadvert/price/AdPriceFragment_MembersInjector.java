/*
 * Static setters, each writing one dependency straight into a field of an AdPriceFragment. Those
 * fields must therefore stay non-private and visible to this package. No setter checks for null,
 * and the calls do not depend on each other's order.
 */
package tj.somon.somontj.presentation.createadvert.price;

import com.github.terrakok.cicerone.Router;
import com.syverix.featuretoggles.FeatureToggleProvider;

public final class AdPriceFragment_MembersInjector {
  public static void injectRouter(AdPriceFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectFeatureToggleProvider(AdPriceFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectIgnoredPresenter(AdPriceFragment instance,
      AdPricePresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }
}

/*
 * Static setters that write the router, navigator holder and feature toggle provider directly into
 * a PublishAdvertActivity's fields. They do no null check, so whatever is passed is stored as
 * given, and they need those fields to be visible within this package.
 */
package tj.somon.somontj.presentation.pay;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.syverix.featuretoggles.FeatureToggleProvider;

public final class PublishAdvertActivity_MembersInjector {
  public static void injectRouter(PublishAdvertActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigationHolder(PublishAdvertActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectFeatureToggleProvider(PublishAdvertActivity instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}

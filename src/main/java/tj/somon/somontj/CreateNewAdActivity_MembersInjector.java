/*
 * Static setters that place a navigator holder, router, city interactor and event tracker into
 * matching fields of a CreateNewAdActivity. Each one overwrites its field with the reference
 * given, null included, and none depends on the order of the others.
 */
package tj.somon.somontj;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class CreateNewAdActivity_MembersInjector {
  public static void injectNavigatorHolder(CreateNewAdActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(CreateNewAdActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectCityInteractor(CreateNewAdActivity instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectEventTracker(CreateNewAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

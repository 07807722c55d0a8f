/*
 * Static helpers that each copy one dependency into the same-named field of a
 * FavoriteListFragment. The helpers do not depend on one another, so they can run in any order.
 * None checks its argument, so a null is stored as given.
 */
package tj.somon.somontj.ui.favorites.list;

import com.syverix.featuretoggles.FeatureToggleProvider;

import javax.inject.Provider;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.presentation.favorites.list.FavoriteListPresenter;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class FavoriteListFragment_MembersInjector {
  /**
   * Stores the Provider itself rather than a presenter, so a presenter is created only when get()
   * is called on it.
   */
  public static void injectPresenterProvider(FavoriteListFragment instance,
      Provider<FavoriteListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAuthorNavigator(FavoriteListFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectAdvertDetailsLauncher(FavoriteListFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectFeatureToggleProvider(FavoriteListFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }

  public static void injectEventTracker(FavoriteListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

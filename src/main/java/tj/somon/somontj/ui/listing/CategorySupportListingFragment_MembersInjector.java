/*
 * Static setters that each place one dependency into the matching field of an existing
 * CategorySupportListingFragment; the fields stay null until an injector calls them. The methods
 * keep no state and do not depend on each other, so their call order has no effect.
 */
package tj.somon.somontj.ui.listing;

import com.syverix.featuretoggles.FeatureToggleProvider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.statistic.search.SearchSessionHolder;

public final class CategorySupportListingFragment_MembersInjector {
  /**
   * Assigns with no null check, so a second call replaces the earlier object and a null argument
   * clears the field.
   */
  public static void injectYandexAdManager(CategorySupportListingFragment instance,
      YandexAdQueue yandexAdManager) {
    // The field must be visible from this package for this assignment to compile.
    instance.yandexAdManager = yandexAdManager;
  }

  public static void injectPrefManager(CategorySupportListingFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectAdsInteractor(CategorySupportListingFragment instance,
      AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectSavedSearchInteractor(CategorySupportListingFragment instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }

  public static void injectEventTracker(CategorySupportListingFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectSearchSessionHolder(CategorySupportListingFragment instance,
      SearchSessionHolder searchSessionHolder) {
    instance.searchSessionHolder = searchSessionHolder;
  }

  public static void injectFeatureToggleProvider(CategorySupportListingFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}

/*
 * Lets a dependency-injection component fill the fields of a FiltersActivityV1, with one static
 * method per field. Each method assigns its argument straight to the matching field of the given
 * instance. There is no null check and no return value, so calling a method again replaces the
 * earlier value. The methods share no state and need no order among themselves, but a field stays
 * unset until its method has run.
 */
package tj.somon.somontj.ui.filter;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.filter.viewmodel.FiltersViewModelV1;

public final class FiltersActivityV1_MembersInjector {
  /**
   * Each method here and below dereferences instance, so a null instance throws
   * NullPointerException before anything is stored.
   */
  public static void injectFactory(FiltersActivityV1 instance, FiltersViewModelV1.Factory factory) {
    instance.factory = factory;
  }

  public static void injectCategoryInteractor(FiltersActivityV1 instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectCityInteractor(FiltersActivityV1 instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectSettingsInteractor(FiltersActivityV1 instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectAdsInteractor(FiltersActivityV1 instance, AdsInteractor adsInteractor) {
    instance.adsInteractor = adsInteractor;
  }

  public static void injectSchedulers(FiltersActivityV1 instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(FiltersActivityV1 instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(FiltersActivityV1 instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

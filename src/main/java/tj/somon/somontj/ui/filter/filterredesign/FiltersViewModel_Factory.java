/*
 * Builds FiltersViewModel instances from eight injected dependencies plus three values the caller
 * supplies at creation time. The constructor, or the static create, stores one Provider for each
 * dependency. get asks each provider for its value at call time and passes those values, followed
 * by the caller's filter and two multiselect settings, to newInstance. newInstance hands all
 * eleven arguments to the FiltersViewModel constructor. Each get builds a new view model, while
 * whether its dependencies are shared depends on how each Provider was bound.
 */
package tj.somon.somontj.ui.filter.filterredesign;

import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.filter.AdFilter;

public final class FiltersViewModel_Factory {
  /**
   * The providers are read only inside get, never at construction, so building this factory
   * creates no dependency.
   */
  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<AdsInteractor> adsInteractorProvider;

  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<CityInteractor> cityInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public FiltersViewModel_Factory(Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<PrefManager> prefManagerProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Example: get(filter, true, name) calls each provider's get once, in field order, then builds
   * one view model with filter, true and name as its last three arguments. The caller's values are
   * passed on unchecked.
   */
  public FiltersViewModel get(AdFilter initialFilter, boolean carsMultiselectEnabled,
      String carsMultiselectName) {
    return newInstance(categoryInteractorProvider.get(), adsInteractorProvider.get(), categoryRepositoryProvider.get(), cityInteractorProvider.get(), settingsInteractorProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), prefManagerProvider.get(), initialFilter, carsMultiselectEnabled, carsMultiselectName);
  }

  /**
   * Does nothing beyond calling the constructor with the same eight providers in the same order.
   */
  public static FiltersViewModel_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<PrefManager> prefManagerProvider) {
    return new FiltersViewModel_Factory(categoryInteractorProvider, adsInteractorProvider, categoryRepositoryProvider, cityInteractorProvider, settingsInteractorProvider, resourcesProvider, dispatchersProvider, prefManagerProvider);
  }

  /**
   * Arguments reach the FiltersViewModel constructor in the order received, so this parameter list
   * must change whenever that constructor's does.
   */
  public static FiltersViewModel newInstance(CategoryInteractor categoryInteractor,
      AdsInteractor adsInteractor, CategoryRepository categoryRepository,
      CityInteractor cityInteractor, SettingsInteractor settingsInteractor,
      ResourcesProvider resources, DispatcherProvider dispatchers, PrefManager prefManager,
      AdFilter initialFilter, boolean carsMultiselectEnabled, String carsMultiselectName) {
    return new FiltersViewModel(categoryInteractor, adsInteractor, categoryRepository, cityInteractor, settingsInteractor, resources, dispatchers, prefManager, initialFilter, carsMultiselectEnabled, carsMultiselectName);
  }
}

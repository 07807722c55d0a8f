/*
 * Holds providers for the view model's five injected dependencies and combines them with a
 * category supplied at call time to build a view model. It implements no Factory interface, since
 * its get method needs a category argument that the graph cannot provide;
 * SuperFiltersViewModel_Factory_Impl adapts it to the SuperFiltersViewModel.Factory interface. The
 * get method pulls a value from each provider on every call and forwards all six values to
 * newInstance, which calls the view model constructor.
 */
package com.syverix.super_filters.presentation;

import android.content.res.Resources;

import com.syverix.super_filters.data.SuperFiltersRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.location.LocationInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.presentation.categoies.Category;

public final class SuperFiltersViewModel_Factory {
  public final Provider<LocationInteractor> locationInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<SuperFiltersRepository> superFiltersRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<Resources> resourcesProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until get runs.
   */
  public SuperFiltersViewModel_Factory(Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SuperFiltersRepository> superFiltersRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<Resources> resourcesProvider) {
    this.locationInteractorProvider = locationInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.superFiltersRepositoryProvider = superFiltersRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The category goes first, then the provider values in the constructor's parameter order; the
   * category is passed through without a null check, and a new view model is built on each call.
   */
  public SuperFiltersViewModel get(Category parentCategory) {
    return newInstance(parentCategory, locationInteractorProvider.get(), settingsInteractorProvider.get(), superFiltersRepositoryProvider.get(), prefManagerProvider.get(), resourcesProvider.get());
  }

  public static SuperFiltersViewModel_Factory create(
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<SuperFiltersRepository> superFiltersRepositoryProvider,
      Provider<PrefManager> prefManagerProvider, Provider<Resources> resourcesProvider) {
    return new SuperFiltersViewModel_Factory(locationInteractorProvider, settingsInteractorProvider, superFiltersRepositoryProvider, prefManagerProvider, resourcesProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the category and
   * every dependency.
   */
  public static SuperFiltersViewModel newInstance(Category parentCategory,
      LocationInteractor locationInteractor, SettingsInteractor settingsInteractor,
      SuperFiltersRepository superFiltersRepository, PrefManager prefManager, Resources resources) {
    return new SuperFiltersViewModel(parentCategory, locationInteractor, settingsInteractor, superFiltersRepository, prefManager, resources);
  }
}

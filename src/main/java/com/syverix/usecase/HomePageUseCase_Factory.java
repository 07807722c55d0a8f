/*
 * Dagger factory that builds a home page use case from four providers: home repository, lite ad
 * interactor, settings interactor and preference manager. The constructor only stores the
 * providers. The get method pulls one value from each provider and hands them to newInstance,
 * which calls the use case constructor with the values in that order. The static create method
 * builds the same factory from the four providers.
 */
package com.syverix.usecase;

import com.aldenex.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class HomePageUseCase_Factory implements Factory<HomePageUseCase> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<SettingsInteractor> settingsInteractorProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public HomePageUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public HomePageUseCase get() {
    // Every call pulls from all four providers and builds a new use case; nothing is cached in
    // this factory.
    return newInstance(homeRepositoryProvider.get(), liteAdInteractorProvider.get(), settingsInteractorProvider.get(), prefManagerProvider.get());
  }

  public static HomePageUseCase_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new HomePageUseCase_Factory(homeRepositoryProvider, liteAdInteractorProvider, settingsInteractorProvider, prefManagerProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies and need no providers.
   */
  public static HomePageUseCase newInstance(HomeRepository homeRepository,
      LiteAdInteractor liteAdInteractor, SettingsInteractor settingsInteractor,
      PrefManager prefManager) {
    return new HomePageUseCase(homeRepository, liteAdInteractor, settingsInteractor, prefManager);
  }
}

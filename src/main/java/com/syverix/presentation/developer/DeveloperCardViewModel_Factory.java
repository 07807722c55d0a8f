/*
 * Builds DeveloperCardViewModel objects by combining two values given on each call with
 * dependencies taken from four providers. The static create stores the providers. The instance
 * method get calls each provider again every time and forwards everything to newInstance.
 * newInstance holds the only constructor call. Because newInstance is static, a caller that
 * already has concrete dependencies can build a view model without going through any provider.
 */
package com.syverix.presentation.developer;

import com.syverix.core.providers.SystemProvider;
import com.syverix.domain.newbuilding.Developer;
import com.syverix.featuretoggles.FeatureToggleProvider;
import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;

/**
 * Holds providers for the shared dependencies. The Developer and GlideSyverix are passed to get on
 * each call instead, because they are not bound in the graph.
 */
public final class DeveloperCardViewModel_Factory {
  public final Provider<NewBuildingRepository> repositoryProvider;

  public final Provider<SystemProvider> systemProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<FeatureToggleProvider> featureToggleProvider;

  public DeveloperCardViewModel_Factory(Provider<NewBuildingRepository> repositoryProvider,
      Provider<SystemProvider> systemProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.systemProvider = systemProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Providers are read here, when a view model is requested, not when this factory is built. Each
   * call therefore asks every provider again instead of reusing earlier results.
   */
  public DeveloperCardViewModel get(GlideSyverix glide, Developer developer) {
    return newInstance(glide, developer, repositoryProvider.get(), systemProvider.get(), resourcesProvider.get(), featureToggleProvider.get());
  }

  /**
   * Does no work beyond the constructor; it exists so wiring code has a static way to obtain the
   * factory.
   */
  public static DeveloperCardViewModel_Factory create(
      Provider<NewBuildingRepository> repositoryProvider,
      Provider<SystemProvider> systemProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FeatureToggleProvider> featureToggleProvider) {
    return new DeveloperCardViewModel_Factory(repositoryProvider, systemProvider, resourcesProvider, featureToggleProvider);
  }

  /**
   * Keeps the constructor's parameter order in one place, with glide and developer first. Both get
   * and any direct caller rely on that order.
   */
  public static DeveloperCardViewModel newInstance(GlideSyverix glide, Developer developer,
      NewBuildingRepository repository, SystemProvider systemProvider,
      ResourcesProvider resources, FeatureToggleProvider featureToggleProvider) {
    return new DeveloperCardViewModel(glide, developer, repository, systemProvider, resources, featureToggleProvider);
  }
}

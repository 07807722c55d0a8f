/*
 * Builds RealEstateStatisticViewModel instances from an advert id known only at runtime, plus two
 * dependencies drawn from Dagger providers. The constructor, or the static create, stores the
 * providers. Each get call reads both providers and passes their values, together with the id, to
 * newInstance. newInstance is the only place here that calls the view model constructor.
 */
package com.syverix.presentation.statistic;

import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

public final class RealEstateStatisticViewModel_Factory {
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<NewBuildingRepository> repositoryProvider;

  public RealEstateStatisticViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<NewBuildingRepository> repositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Providers are read on every call rather than once at construction, so each view model gets
   * whatever those bindings yield at that moment.
   */
  public RealEstateStatisticViewModel get(int advertId) {
    return newInstance(advertId, resourcesProvider.get(), repositoryProvider.get());
  }

  public static RealEstateStatisticViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NewBuildingRepository> repositoryProvider) {
    return new RealEstateStatisticViewModel_Factory(resourcesProvider, repositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build a view model without any providers.
   */
  public static RealEstateStatisticViewModel newInstance(int advertId,
      ResourcesProvider resourcesProvider, NewBuildingRepository repository) {
    return new RealEstateStatisticViewModel(advertId, resourcesProvider, repository);
  }
}

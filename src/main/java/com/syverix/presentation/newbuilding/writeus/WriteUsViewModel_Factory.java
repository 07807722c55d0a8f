/*
 * Creates WriteUsViewModel instances. Each get call pairs the caller's glide value with the
 * current values of the two providers and passes all three to newInstance.
 */
package com.syverix.presentation.newbuilding.writeus;

import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.helper.GlideSyverix;

/**
 * GlideSyverix comes from the caller at creation time. The repository and resources come from the
 * held providers.
 */
public final class WriteUsViewModel_Factory {
  public final Provider<NewBuildingRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public WriteUsViewModel_Factory(Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call reads both providers again, so the repository and resources passed in depend on how
   * those providers are scoped. The glide value is passed through as given.
   */
  public WriteUsViewModel get(GlideSyverix glide) {
    return newInstance(glide, repositoryProvider.get(), resourcesProvider.get());
  }

  public static WriteUsViewModel_Factory create(
      Provider<NewBuildingRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new WriteUsViewModel_Factory(repositoryProvider, resourcesProvider);
  }

  /**
   * Parameter order matches the WriteUsViewModel constructor: glide first, then repository, then
   * resources.
   */
  public static WriteUsViewModel newInstance(GlideSyverix glide, NewBuildingRepository repository,
      ResourcesProvider resources) {
    return new WriteUsViewModel(glide, repository, resources);
  }
}

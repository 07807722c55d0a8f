/*
 * Builds UploadImagesViewModel instances by combining a caller-supplied PostAdNextStepInfo with
 * five dependencies pulled from Dagger providers. The providers are captured once through create
 * or the constructor, and each get call then asks every provider for a value at that moment.
 * newInstance is the plain constructor call that get ends in, and it can be called with ready
 * values and no providers.
 */
package com.syverix.postad.internal.flows.images;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.core.FileProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class UploadImagesViewModel_Factory {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get runs.
   */
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<FileProvider> fileProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public UploadImagesViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<PostAdRepository> repositoryProvider, Provider<FileProvider> fileProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.fileProvider = fileProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves all five providers afresh, so whether two view models share a dependency
   * depends on that provider's scoping; stepInfo is passed through untouched.
   */
  public UploadImagesViewModel get(PostAdNextStepInfo stepInfo) {
    return newInstance(stepInfo, resourcesProvider.get(), repositoryProvider.get(), fileProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static UploadImagesViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PostAdRepository> repositoryProvider, Provider<FileProvider> fileProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new UploadImagesViewModel_Factory(resourcesProvider, repositoryProvider, fileProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Arguments are forwarded positionally, so their order must match the UploadImagesViewModel
   * constructor exactly.
   */
  public static UploadImagesViewModel newInstance(PostAdNextStepInfo stepInfo,
      ResourcesProvider resources, PostAdRepository repository, FileProvider fileProvider,
      DispatcherProvider dispatchers, PostAdAnalytics analytics) {
    return new UploadImagesViewModel(stepInfo, resources, repository, fileProvider, dispatchers, analytics);
  }
}

/*
 * Builds UploadVideoViewModel instances from one runtime argument, a PostAdNextStepInfo, plus five
 * dependencies held as Dagger providers. The providers are stored at construction and read only
 * when get runs, so each call asks every provider for a value again. Whether repeated calls share
 * a repository or a dispatcher depends on how each provider was bound. newInstance does the
 * construction itself and can be called with ready objects, skipping the providers.
 */
package com.syverix.postad.internal.flows.video;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.core.FileProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class UploadVideoViewModel_Factory {
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<FileProvider> fileProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public UploadVideoViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<FileProvider> fileProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.fileProvider = fileProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Passes info through unchanged and resolves the providers in constructor order: repository,
   * resources, file, dispatchers, analytics.
   */
  public UploadVideoViewModel get(PostAdNextStepInfo info) {
    return newInstance(info, repositoryProvider.get(), resourcesProvider.get(), fileProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static UploadVideoViewModel_Factory create(
      Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<FileProvider> fileProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new UploadVideoViewModel_Factory(repositoryProvider, resourcesProvider, fileProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Constructs the view model straight from the given objects, with no provider lookup.
   */
  public static UploadVideoViewModel newInstance(PostAdNextStepInfo info,
      PostAdRepository repository, ResourcesProvider resourcesProvider, FileProvider fileProvider,
      DispatcherProvider dispatchers, PostAdAnalytics analytics) {
    return new UploadVideoViewModel(info, repository, resourcesProvider, fileProvider, dispatchers, analytics);
  }
}

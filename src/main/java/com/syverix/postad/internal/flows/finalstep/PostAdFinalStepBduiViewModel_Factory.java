/*
 * Builds PostAdFinalStepBduiViewModel instances from a caller-supplied PostAdNextStepInfo plus
 * five injected dependencies: repository, resources, files, dispatchers and analytics. The
 * constructor or create() keeps the providers, and get(info) resolves them at call time.
 * newInstance then runs the view model constructor. PostAdFinalStepBduiViewModel_Factory_Impl
 * exposes this through PostAdFinalStepBduiViewModel.Factory.
 */
package com.syverix.postad.internal.flows.finalstep;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.core.FileProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class PostAdFinalStepBduiViewModel_Factory {
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The file dependency is the one this factory adds over the plain BDUI view model factory. It is
   * passed between resources and dispatchers.
   */
  public final Provider<FileProvider> fileProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public PostAdFinalStepBduiViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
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
   * Each call resolves all five providers anew and builds a new view model. info is placed first
   * because it comes from the caller rather than the dependency graph.
   */
  public PostAdFinalStepBduiViewModel get(PostAdNextStepInfo info) {
    return newInstance(info, repositoryProvider.get(), resourcesProvider.get(), fileProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static PostAdFinalStepBduiViewModel_Factory create(
      Provider<PostAdRepository> repositoryProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<FileProvider> fileProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new PostAdFinalStepBduiViewModel_Factory(repositoryProvider, resourcesProvider, fileProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Static, so tests or other code can construct the view model from concrete dependencies. The
   * parameter order must track the PostAdFinalStepBduiViewModel constructor: info, repository,
   * resources, file provider, dispatchers, analytics.
   */
  public static PostAdFinalStepBduiViewModel newInstance(PostAdNextStepInfo info,
      PostAdRepository repository, ResourcesProvider resourcesProvider, FileProvider fileProvider,
      DispatcherProvider dispatchersProvider, PostAdAnalytics analytics) {
    return new PostAdFinalStepBduiViewModel(info, repository, resourcesProvider, fileProvider, dispatchersProvider, analytics);
  }
}

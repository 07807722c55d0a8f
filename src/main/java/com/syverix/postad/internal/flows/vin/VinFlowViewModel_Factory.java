/*
 * Builds VinFlowViewModel instances from one runtime PostAdNextStepInfo plus four dependencies
 * held as Dagger providers. Unlike the video-upload factory, it takes no FileProvider. Providers
 * are read only when get runs, so each call fetches values from them again, and sharing depends on
 * the bindings behind them.
 */
package com.syverix.postad.internal.flows.vin;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class VinFlowViewModel_Factory {
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public VinFlowViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Forwards info unchanged and resolves the providers in constructor order: repository,
   * resources, dispatchers, analytics.
   */
  public VinFlowViewModel get(PostAdNextStepInfo info) {
    return newInstance(info, repositoryProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static VinFlowViewModel_Factory create(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new VinFlowViewModel_Factory(repositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from ready objects, with no provider lookup.
   */
  public static VinFlowViewModel newInstance(PostAdNextStepInfo info, PostAdRepository repository,
      ResourcesProvider resourcesProvider, DispatcherProvider dispatchers,
      PostAdAnalytics analytics) {
    return new VinFlowViewModel(info, repository, resourcesProvider, dispatchers, analytics);
  }
}

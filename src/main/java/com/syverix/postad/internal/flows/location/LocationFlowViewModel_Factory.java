/*
 * Produces LocationFlowViewModel instances by pairing a PostAdNextStepInfo known only at call time
 * with four injected dependencies. The providers are captured once through create or the
 * constructor, then queried on every get, which delegates construction to newInstance.
 */
package com.syverix.postad.internal.flows.location;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class LocationFlowViewModel_Factory {
  /**
   * Providers are kept unresolved so each get obtains its values when called rather than ones
   * fixed at construction.
   */
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public LocationFlowViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call queries all four providers again; whether successive view models share a dependency
   * depends on that provider's scoping.
   */
  public LocationFlowViewModel get(PostAdNextStepInfo stepInfo) {
    return newInstance(stepInfo, repositoryProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static LocationFlowViewModel_Factory create(
      Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new LocationFlowViewModel_Factory(repositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Arguments pass positionally into the LocationFlowViewModel constructor, so any reordering
   * there must be mirrored here.
   */
  public static LocationFlowViewModel newInstance(PostAdNextStepInfo stepInfo,
      PostAdRepository repository, ResourcesProvider resources, DispatcherProvider dispatchers,
      PostAdAnalytics analytics) {
    return new LocationFlowViewModel(stepInfo, repository, resources, dispatchers, analytics);
  }
}

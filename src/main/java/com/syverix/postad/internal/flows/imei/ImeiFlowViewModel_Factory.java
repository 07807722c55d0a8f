/*
 * Creates ImeiFlowViewModel objects from a caller-supplied PostAdNextStepInfo plus four
 * dependencies taken from Dagger providers at call time. create stores the providers, get resolves
 * each one per call and hands everything to newInstance, which invokes the constructor directly.
 */
package com.syverix.postad.internal.flows.imei;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class ImeiFlowViewModel_Factory {
  /**
   * Held as providers rather than values so resolution is deferred until get.
   */
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public ImeiFlowViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every provider is asked again on each call; whether results are shared across calls depends on
   * each provider's scoping.
   */
  public ImeiFlowViewModel get(PostAdNextStepInfo stepInfo) {
    return newInstance(stepInfo, repositoryProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static ImeiFlowViewModel_Factory create(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new ImeiFlowViewModel_Factory(repositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Parameters are forwarded positionally, so their order must track the ImeiFlowViewModel
   * constructor exactly.
   */
  public static ImeiFlowViewModel newInstance(PostAdNextStepInfo stepInfo,
      PostAdRepository repository, ResourcesProvider resources, DispatcherProvider dispatchers,
      PostAdAnalytics analytics) {
    return new ImeiFlowViewModel(stepInfo, repository, resources, dispatchers, analytics);
  }
}

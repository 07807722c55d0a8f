/*
 * Builds FloorPlanFlowViewModel instances from a caller-supplied PostAdNextStepInfo and four
 * injected dependencies. The providers are kept by the constructor or create(), resolved in
 * get(info), and passed to newInstance, which runs the view model constructor.
 * FloorPlanFlowViewModel_Factory_Impl exposes this through FloorPlanFlowViewModel.Factory.
 */
package com.syverix.postad.internal.flows.floorplan;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class FloorPlanFlowViewModel_Factory {
  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public FloorPlanFlowViewModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<PostAdRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public FloorPlanFlowViewModel get(PostAdNextStepInfo info) {
    // Unlike the BDUI factories, resources come before the repository here, matching this view
    // model's constructor. With the providers swapped, the types would no longer line up. Every
    // call builds a new view model.
    return newInstance(info, resourcesProvider.get(), repositoryProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static FloorPlanFlowViewModel_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<PostAdRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new FloorPlanFlowViewModel_Factory(resourcesProvider, repositoryProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Static, so the view model can be built from concrete dependencies without providers. The order
   * is info, resources, repository, dispatchers, analytics.
   */
  public static FloorPlanFlowViewModel newInstance(PostAdNextStepInfo info,
      ResourcesProvider resourcesProvider, PostAdRepository repository,
      DispatcherProvider dispatchersProvider, PostAdAnalytics analytics) {
    return new FloorPlanFlowViewModel(info, resourcesProvider, repository, dispatchersProvider, analytics);
  }
}

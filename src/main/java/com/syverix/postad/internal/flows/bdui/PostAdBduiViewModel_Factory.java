/*
 * Builds PostAdBduiViewModel instances that need one caller-supplied PostAdNextStepInfo plus four
 * injected dependencies. The constructor, or create(), keeps providers for the repository,
 * resources, dispatchers and analytics. get(info) resolves each provider at call time and hands
 * everything to newInstance, which calls the view model constructor.
 * PostAdBduiViewModel_Factory_Impl wraps this class to expose it through
 * PostAdBduiViewModel.Factory.
 */
package com.syverix.postad.internal.flows.bdui;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class PostAdBduiViewModel_Factory {
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public PostAdBduiViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * info is not injected. It comes from the caller and goes first, ahead of the four values
   * resolved for this call. Each call therefore yields a new view model with freshly fetched
   * dependencies.
   */
  public PostAdBduiViewModel get(PostAdNextStepInfo info) {
    return newInstance(info, repositoryProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  public static PostAdBduiViewModel_Factory create(Provider<PostAdRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new PostAdBduiViewModel_Factory(repositoryProvider, resourcesProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Being static, this lets code that already holds the dependencies build the view model without
   * providers. The argument order must match the PostAdBduiViewModel constructor.
   */
  public static PostAdBduiViewModel newInstance(PostAdNextStepInfo info,
      PostAdRepository repository, ResourcesProvider resourcesProvider,
      DispatcherProvider dispatchersProvider, PostAdAnalytics analytics) {
    return new PostAdBduiViewModel(info, repository, resourcesProvider, dispatchersProvider, analytics);
  }
}

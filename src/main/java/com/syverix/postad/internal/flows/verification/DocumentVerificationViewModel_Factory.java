/*
 * Builds DocumentVerificationViewModel instances from a caller-provided PostAdNextStepInfo and
 * four dependencies supplied by Dagger providers. create or the constructor stores the providers;
 * get resolves them per call and routes everything through newInstance. Unlike the other flow
 * factories here, the dispatcher provider comes before resources, matching this view model's
 * constructor.
 */
package com.syverix.postad.internal.flows.verification;

import com.syverix.postad.contract.PostAdAnalytics;
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo;
import com.syverix.postad.internal.repositories.PostAdRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class DocumentVerificationViewModel_Factory {
  /**
   * Held unresolved so dependencies are fetched only when get builds a view model.
   */
  public final Provider<PostAdRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<PostAdAnalytics> analyticsProvider;

  public DocumentVerificationViewModel_Factory(Provider<PostAdRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All four providers are queried anew on each call; stepInfo passes through without checks, so a
   * null reaches the constructor as is.
   */
  public DocumentVerificationViewModel get(PostAdNextStepInfo stepInfo) {
    return newInstance(stepInfo, repositoryProvider.get(), dispatchersProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }

  public static DocumentVerificationViewModel_Factory create(
      Provider<PostAdRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<PostAdAnalytics> analyticsProvider) {
    return new DocumentVerificationViewModel_Factory(repositoryProvider, dispatchersProvider, resourcesProvider, analyticsProvider);
  }

  /**
   * Positional forwarding: keep this order identical to the DocumentVerificationViewModel
   * constructor.
   */
  public static DocumentVerificationViewModel newInstance(PostAdNextStepInfo stepInfo,
      PostAdRepository repository, DispatcherProvider dispatchers, ResourcesProvider resources,
      PostAdAnalytics analytics) {
    return new DocumentVerificationViewModel(stepInfo, repository, dispatchers, resources, analytics);
  }
}

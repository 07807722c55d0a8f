/*
 * Creates AdListingPresenter instances for dependency injection. Each get() call asks both
 * providers for a fresh value, a wrapped category id and a FlowRouter, then passes them to
 * newInstance. The static create method only packages the two providers. newInstance builds a
 * presenter directly from values that are already resolved.
 */
package tj.somon.somontj.ui.listing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.toothpick.PrimitiveWrapper;

public final class AdListingPresenter_Factory implements Factory<AdListingPresenter> {
  private final Provider<PrimitiveWrapper<Integer>> categoryIdWrapperProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  public AdListingPresenter_Factory(
      Provider<PrimitiveWrapper<Integer>> categoryIdWrapperProvider,
      Provider<FlowRouter> flowRouterProvider) {
    this.categoryIdWrapperProvider = categoryIdWrapperProvider;
    this.flowRouterProvider = flowRouterProvider;
  }

  @Override
  public AdListingPresenter get() {
    // Provider values are fetched again on every call, so whether presenters share a router
    // depends on how that provider is scoped.
    return newInstance(categoryIdWrapperProvider.get(), flowRouterProvider.get());
  }

  public static AdListingPresenter_Factory create(
      Provider<PrimitiveWrapper<Integer>> categoryIdWrapperProvider,
      Provider<FlowRouter> flowRouterProvider) {
    return new AdListingPresenter_Factory(categoryIdWrapperProvider, flowRouterProvider);
  }

  public static AdListingPresenter newInstance(PrimitiveWrapper<Integer> categoryIdWrapper,
      FlowRouter flowRouter) {
    return new AdListingPresenter(categoryIdWrapper, flowRouter);
  }
}

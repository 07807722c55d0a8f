/*
 * Builds DealDialogViewModel instances from seven injected dependencies plus six per-call values
 * describing a review and its seller. The constructor, or create, stores the Providers. get asks
 * each Provider for its current value and passes those values, followed by the call-time
 * arguments, to newInstance, which invokes the ViewModel constructor.
 * DealDialogViewModel_Factory_Impl exposes this through the DealDialogViewModel.Factory interface.
 */
package com.syverix.advert.review.presentation.screen.dealdialog;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Provider;

public final class DealDialogViewModel_Factory {
  /**
   * Each field holds a Provider, so dependencies are obtained on every get call rather than once
   * when the factory is created.
   */
  public final Provider<GetDealDialogUseCase> getDealDialogUseCaseProvider;

  public final Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider;

  public final Provider<ReviewAnalytics> analyticsProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<UIStateManager<DealDialogState>> uiStateMProvider;

  public final Provider<NavigationManager<NavDealDialogEvent>> navManagerProvider;

  public DealDialogViewModel_Factory(
      Provider<GetDealDialogUseCase> getDealDialogUseCaseProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UIStateManager<DealDialogState>> uiStateMProvider,
      Provider<NavigationManager<NavDealDialogEvent>> navManagerProvider) {
    this.getDealDialogUseCaseProvider = getDealDialogUseCaseProvider;
    this.submitDealDialogUseCaseProvider = submitDealDialogUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * The call-time arguments keep this order: reviewId, sellerName, avatarUrl, rating, logoUrl,
   * discount. All six are passed through untouched. Because four of them are Strings, a caller who
   * puts logoUrl in the avatarUrl slot still compiles, and the ViewModel receives that value as
   * its avatarUrl.
   */
  public DealDialogViewModel get(int reviewId, String sellerName, String avatarUrl, int rating,
      String logoUrl, String discount) {
    return newInstance(getDealDialogUseCaseProvider.get(), submitDealDialogUseCaseProvider.get(), analyticsProvider.get(), resourcesProvider.get(), dispatchersProvider.get(), uiStateMProvider.get(), navManagerProvider.get(), reviewId, sellerName, avatarUrl, rating, logoUrl, discount);
  }

  public static DealDialogViewModel_Factory create(
      Provider<GetDealDialogUseCase> getDealDialogUseCaseProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UIStateManager<DealDialogState>> uiStateMProvider,
      Provider<NavigationManager<NavDealDialogEvent>> navManagerProvider) {
    return new DealDialogViewModel_Factory(getDealDialogUseCaseProvider, submitDealDialogUseCaseProvider, analyticsProvider, resourcesProvider, dispatchersProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Takes every dependency directly instead of through Providers. Its parameter order must match
   * DealDialogViewModel's constructor exactly, because several adjacent parameters share the types
   * int and String and a swap would go unnoticed.
   */
  public static DealDialogViewModel newInstance(GetDealDialogUseCase getDealDialogUseCase,
      SubmitDealDialogUseCase submitDealDialogUseCase, ReviewAnalytics analytics,
      ResourcesProvider resources, DispatcherProvider dispatchers,
      UIStateManager<DealDialogState> uiStateM, NavigationManager<NavDealDialogEvent> navManager,
      int reviewId, String sellerName, String avatarUrl, int rating, String logoUrl,
      String discount) {
    return new DealDialogViewModel(getDealDialogUseCase, submitDealDialogUseCase, analytics, resources, dispatchers, uiStateM, navManager, reviewId, sellerName, avatarUrl, rating, logoUrl, discount);
  }
}

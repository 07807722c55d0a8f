/*
 * Builds ReviewRequestSheetViewModel instances from six injected dependencies, each held as a
 * Dagger Provider. Unlike the rating and success factories, it takes no per-call values and
 * implements Dagger's Factory, so it is itself a provider of the view model. create wraps the
 * providers, get resolves them and newInstance calls the constructor.
 */
package com.syverix.advert.review.presentation.screen.requestsheet;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.syverix.advert.review.session.PromoSeenTracker;
import com.syverix.advert.review.session.ReviewRequestSheetController;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewRequestSheetViewModel_Factory implements Factory<ReviewRequestSheetViewModel> {
  /**
   * Held unresolved, so nothing is requested from any provider until get runs.
   */
  public final Provider<ReviewRequestSheetController> controllerProvider;

  public final Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider;

  public final Provider<ReviewAnalytics> analyticsProvider;

  public final Provider<PromoSeenTracker> promoSeenTrackerProvider;

  public final Provider<UIStateManager<ReviewRequestSheetState>> uiStateMProvider;

  public final Provider<NavigationManager<NavReviewRequestSheetEvent>> navManagerProvider;

  public ReviewRequestSheetViewModel_Factory(
      Provider<ReviewRequestSheetController> controllerProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<UIStateManager<ReviewRequestSheetState>> uiStateMProvider,
      Provider<NavigationManager<NavReviewRequestSheetEvent>> navManagerProvider) {
    this.controllerProvider = controllerProvider;
    this.submitDealDialogUseCaseProvider = submitDealDialogUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.promoSeenTrackerProvider = promoSeenTrackerProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Each call resolves all six providers once, in argument order, and returns a new view model.
   * Whether the controller or the tracker is shared between calls depends on how those providers
   * are bound.
   */
  @Override
  public ReviewRequestSheetViewModel get() {
    return newInstance(controllerProvider.get(), submitDealDialogUseCaseProvider.get(), analyticsProvider.get(), promoSeenTrackerProvider.get(), uiStateMProvider.get(), navManagerProvider.get());
  }

  /**
   * Same as the constructor, with the six providers in the same order.
   */
  public static ReviewRequestSheetViewModel_Factory create(
      Provider<ReviewRequestSheetController> controllerProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<UIStateManager<ReviewRequestSheetState>> uiStateMProvider,
      Provider<NavigationManager<NavReviewRequestSheetEvent>> navManagerProvider) {
    return new ReviewRequestSheetViewModel_Factory(controllerProvider, submitDealDialogUseCaseProvider, analyticsProvider, promoSeenTrackerProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Builds directly from resolved instances and bypasses every Provider. With no per-call values,
   * the argument order only has to match the six constructor parameters.
   */
  public static ReviewRequestSheetViewModel newInstance(ReviewRequestSheetController controller,
      SubmitDealDialogUseCase submitDealDialogUseCase, ReviewAnalytics analytics,
      PromoSeenTracker promoSeenTracker, UIStateManager<ReviewRequestSheetState> uiStateManager,
      NavigationManager<NavReviewRequestSheetEvent> navManager) {
    return new ReviewRequestSheetViewModel(controller, submitDealDialogUseCase, analytics, promoSeenTracker, uiStateManager, navManager);
  }
}

/*
 * Builds RatingViewModel instances by combining eight injected dependencies with five values given
 * per call: a deal id, a rating, a product title, an image URL and a source. Each dependency is
 * held as a Dagger Provider. The static create method wraps the providers in a factory, get
 * resolves them and forwards everything to newInstance, and newInstance calls the RatingViewModel
 * constructor. In the shown code, get is reached through RatingViewModel_Factory_Impl, which
 * implements RatingViewModel.Factory.
 */
package com.syverix.advert.review.presentation.screen.rating;

import androidx.lifecycle.SavedStateHandle;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase;
import com.syverix.advert.review.session.PromoSeenTracker;
import com.aldenex.ResourcesProvider;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Provider;

public final class RatingViewModel_Factory {
  /**
   * The providers are stored but not resolved, so no dependency is requested from any of them
   * until get runs.
   */
  public final Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider;

  public final Provider<SubmitReviewUseCase> submitReviewUseCaseProvider;

  public final Provider<ReviewAnalytics> analyticsProvider;

  public final Provider<PromoSeenTracker> promoSeenTrackerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<UIStateManager<RatingState>> uiStateMProvider;

  public final Provider<NavigationManager<NavRatingEvent>> navManagerProvider;

  public RatingViewModel_Factory(Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<SubmitReviewUseCase> submitReviewUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UIStateManager<RatingState>> uiStateMProvider,
      Provider<NavigationManager<NavRatingEvent>> navManagerProvider) {
    // Nothing is checked for null here, so a null provider fails only later, with a
    // NullPointerException when get dereferences it.
    this.getReviewConfigUseCaseProvider = getReviewConfigUseCaseProvider;
    this.submitReviewUseCaseProvider = submitReviewUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.promoSeenTrackerProvider = promoSeenTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * Each call asks each of the eight providers once, left to right in argument order. Whether two
   * view models share a dependency is decided by how that provider is bound, not here. The five
   * arguments pass through unchanged; for example, dealId 42 and rating 5 reach the
   * RatingViewModel constructor as 42 and 5.
   */
  public RatingViewModel get(int dealId, int rating, String productTitle, String imageUrl,
      String source) {
    return newInstance(getReviewConfigUseCaseProvider.get(), submitReviewUseCaseProvider.get(), analyticsProvider.get(), promoSeenTrackerProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get(), uiStateMProvider.get(), navManagerProvider.get(), dealId, rating, productTitle, imageUrl, source);
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static RatingViewModel_Factory create(
      Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<SubmitReviewUseCase> submitReviewUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UIStateManager<RatingState>> uiStateMProvider,
      Provider<NavigationManager<NavRatingEvent>> navManagerProvider) {
    return new RatingViewModel_Factory(getReviewConfigUseCaseProvider, submitReviewUseCaseProvider, analyticsProvider, promoSeenTrackerProvider, resourcesProvider, savedStateHandleProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Takes resolved instances instead of providers, so it builds a view model without any Provider.
   * The thirteen arguments must keep the constructor's order, because swapping the two ints or the
   * three Strings still compiles.
   */
  public static RatingViewModel newInstance(GetReviewConfigUseCase getReviewConfigUseCase,
      SubmitReviewUseCase submitReviewUseCase, ReviewAnalytics analytics,
      PromoSeenTracker promoSeenTracker, ResourcesProvider resourcesProvider,
      SavedStateHandle savedStateHandle, UIStateManager<RatingState> uiStateManager,
      NavigationManager<NavRatingEvent> navManager, int dealId, int rating, String productTitle,
      String imageUrl, String source) {
    return new RatingViewModel(getReviewConfigUseCase, submitReviewUseCase, analytics, promoSeenTracker, resourcesProvider, savedStateHandle, uiStateManager, navManager, dealId, rating, productTitle, imageUrl, source);
  }
}

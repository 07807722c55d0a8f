/*
 * Builds NegativeReasonViewModel instances from eight injected dependencies, among them a
 * SavedStateHandle, and five values given per call: rating, sellerId, avatarUrl, sellerName and
 * logoUrl. The Providers are stored when the factory is made through the constructor or create.
 * get pulls one value from each Provider and forwards them, with the call-time values, to
 * newInstance, which calls the ViewModel constructor. NegativeReasonViewModel_Factory_Impl exposes
 * get through the NegativeReasonViewModel.Factory interface.
 */
package com.syverix.advert.review.presentation.screen.negativereason;

import androidx.lifecycle.SavedStateHandle;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.syverix.advert.review.domain.usecase.SubmitReviewUseCase;
import com.syverix.advert.review.session.PromoSeenTracker;
import com.aldenex.ResourcesProvider;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Provider;

public final class NegativeReasonViewModel_Factory {
  /**
   * Providers are kept instead of values, so each dependency is requested only when get builds a
   * ViewModel.
   */
  public final Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider;

  public final Provider<SubmitReviewUseCase> submitReviewUseCaseProvider;

  public final Provider<ReviewAnalytics> analyticsProvider;

  public final Provider<PromoSeenTracker> promoSeenTrackerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * This factory does not create the SavedStateHandle itself; get receives whatever handle this
   * Provider supplies at call time, like every other dependency.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<UIStateManager<NegativeReasonState>> uiStateMProvider;

  public final Provider<NavigationManager<NavNegativeReasonEvent>> navManagerProvider;

  public NegativeReasonViewModel_Factory(
      Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<SubmitReviewUseCase> submitReviewUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UIStateManager<NegativeReasonState>> uiStateMProvider,
      Provider<NavigationManager<NavNegativeReasonEvent>> navManagerProvider) {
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
   * Unlike the dealdialog factory, the two int arguments come first here. For example, get(4, 17,
   * ...) builds a ViewModel with rating 4 and sellerId 17; passing them the other way round still
   * compiles.
   */
  public NegativeReasonViewModel get(int rating, int sellerId, String avatarUrl,
      String sellerName, String logoUrl) {
    return newInstance(getReviewConfigUseCaseProvider.get(), submitReviewUseCaseProvider.get(), analyticsProvider.get(), promoSeenTrackerProvider.get(), resourcesProvider.get(), savedStateHandleProvider.get(), uiStateMProvider.get(), navManagerProvider.get(), rating, sellerId, avatarUrl, sellerName, logoUrl);
  }

  public static NegativeReasonViewModel_Factory create(
      Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<SubmitReviewUseCase> submitReviewUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<PromoSeenTracker> promoSeenTrackerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UIStateManager<NegativeReasonState>> uiStateMProvider,
      Provider<NavigationManager<NavNegativeReasonEvent>> navManagerProvider) {
    return new NegativeReasonViewModel_Factory(getReviewConfigUseCaseProvider, submitReviewUseCaseProvider, analyticsProvider, promoSeenTrackerProvider, resourcesProvider, savedStateHandleProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Argument order must line up with NegativeReasonViewModel's constructor. Three adjacent String
   * parameters and two adjacent ints let a swap pass the compiler unnoticed.
   */
  public static NegativeReasonViewModel newInstance(
      GetReviewConfigUseCase getReviewConfigUseCase, SubmitReviewUseCase submitReviewUseCase,
      ReviewAnalytics analytics, PromoSeenTracker promoSeenTracker, ResourcesProvider resources,
      SavedStateHandle savedStateHandle, UIStateManager<NegativeReasonState> uiStateM,
      NavigationManager<NavNegativeReasonEvent> navManager, int rating, int sellerId,
      String avatarUrl, String sellerName, String logoUrl) {
    return new NegativeReasonViewModel(getReviewConfigUseCase, submitReviewUseCase, analytics, promoSeenTracker, resources, savedStateHandle, uiStateM, navManager, rating, sellerId, avatarUrl, sellerName, logoUrl);
  }
}

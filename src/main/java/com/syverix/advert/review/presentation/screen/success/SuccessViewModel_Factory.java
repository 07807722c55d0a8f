/*
 * Builds SuccessViewModel instances from three injected dependencies, each held as a Dagger
 * Provider, plus a rating given per call. create wraps the providers, and get resolves all three
 * once per call and adds the rating last. newInstance then calls the SuccessViewModel constructor,
 * keeping that order.
 */
package com.syverix.advert.review.presentation.screen.success;

import com.syverix.advert.review.domain.usecase.GetReviewConfigUseCase;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Provider;

public final class SuccessViewModel_Factory {
  public final Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider;

  public final Provider<UIStateManager<SuccessState>> uiStateMProvider;

  public final Provider<NavigationManager<NavSuccessEvent>> navManagerProvider;

  public SuccessViewModel_Factory(Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<UIStateManager<SuccessState>> uiStateMProvider,
      Provider<NavigationManager<NavSuccessEvent>> navManagerProvider) {
    this.getReviewConfigUseCaseProvider = getReviewConfigUseCaseProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * The rating is forwarded untouched, with no range check here. For example, a completedRating of
   * 4 from SuccessViewModel_Factory_Impl.create reaches the constructor as 4.
   */
  public SuccessViewModel get(int rating) {
    return newInstance(getReviewConfigUseCaseProvider.get(), uiStateMProvider.get(), navManagerProvider.get(), rating);
  }

  public static SuccessViewModel_Factory create(
      Provider<GetReviewConfigUseCase> getReviewConfigUseCaseProvider,
      Provider<UIStateManager<SuccessState>> uiStateMProvider,
      Provider<NavigationManager<NavSuccessEvent>> navManagerProvider) {
    return new SuccessViewModel_Factory(getReviewConfigUseCaseProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Takes resolved instances, so it can build a view model without any providers.
   */
  public static SuccessViewModel newInstance(GetReviewConfigUseCase getReviewConfigUseCase,
      UIStateManager<SuccessState> uiStateManager, NavigationManager<NavSuccessEvent> navManager,
      int rating) {
    return new SuccessViewModel(getReviewConfigUseCase, uiStateManager, navManager, rating);
  }
}

/*
 * Builds ChatBannerViewModel instances from six injected dependencies plus a chat id given at call
 * time. The constructor, or create, stores one Provider per dependency. get(chatId) asks each
 * Provider for a value at that moment and hands the values and the id to newInstance, which calls
 * the ViewModel constructor. ChatBannerViewModel_Factory_Impl wraps this class so callers see only
 * create(int) on ChatBannerViewModel.Factory.
 */
package com.syverix.advert.review.presentation.screen.chatbanner;

import com.syverix.advert.review.analytics.ReviewAnalytics;
import com.syverix.advert.review.domain.usecase.GetChatInfoUseCase;
import com.syverix.advert.review.domain.usecase.SubmitDealDialogUseCase;
import com.aldenex.dispatchers.DispatcherProvider;
import com.aldenex.viewmodel.NavigationManager;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Provider;

public final class ChatBannerViewModel_Factory {
  /**
   * Providers are kept instead of values, so each dependency is requested only when get builds a
   * ViewModel, not when the factory is made.
   */
  public final Provider<GetChatInfoUseCase> getChatInfoUseCaseProvider;

  public final Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider;

  public final Provider<ReviewAnalytics> analyticsProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public final Provider<UIStateManager<ChatBannerState>> uiStateMProvider;

  public final Provider<NavigationManager<NavChatBannerEvent>> navManagerProvider;

  public ChatBannerViewModel_Factory(Provider<GetChatInfoUseCase> getChatInfoUseCaseProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UIStateManager<ChatBannerState>> uiStateMProvider,
      Provider<NavigationManager<NavChatBannerEvent>> navManagerProvider) {
    this.getChatInfoUseCaseProvider = getChatInfoUseCaseProvider;
    this.submitDealDialogUseCaseProvider = submitDealDialogUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.uiStateMProvider = uiStateMProvider;
    this.navManagerProvider = navManagerProvider;
  }

  /**
   * chatId is the only argument not taken from a Provider and is passed through unchanged as the
   * last constructor argument. For example, get(42) yields a ViewModel built with chatId 42.
   */
  public ChatBannerViewModel get(int chatId) {
    return newInstance(getChatInfoUseCaseProvider.get(), submitDealDialogUseCaseProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), uiStateMProvider.get(), navManagerProvider.get(), chatId);
  }

  public static ChatBannerViewModel_Factory create(
      Provider<GetChatInfoUseCase> getChatInfoUseCaseProvider,
      Provider<SubmitDealDialogUseCase> submitDealDialogUseCaseProvider,
      Provider<ReviewAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<UIStateManager<ChatBannerState>> uiStateMProvider,
      Provider<NavigationManager<NavChatBannerEvent>> navManagerProvider) {
    return new ChatBannerViewModel_Factory(getChatInfoUseCaseProvider, submitDealDialogUseCaseProvider, analyticsProvider, dispatchersProvider, uiStateMProvider, navManagerProvider);
  }

  /**
   * Takes every dependency directly; its parameter order must match ChatBannerViewModel's
   * constructor exactly.
   */
  public static ChatBannerViewModel newInstance(GetChatInfoUseCase getChatInfoUseCase,
      SubmitDealDialogUseCase submitDealDialogUseCase, ReviewAnalytics analytics,
      DispatcherProvider dispatchers, UIStateManager<ChatBannerState> uiStateM,
      NavigationManager<NavChatBannerEvent> navManager, int chatId) {
    return new ChatBannerViewModel(getChatInfoUseCase, submitDealDialogUseCase, analytics, dispatchers, uiStateM, navManager, chatId);
  }
}

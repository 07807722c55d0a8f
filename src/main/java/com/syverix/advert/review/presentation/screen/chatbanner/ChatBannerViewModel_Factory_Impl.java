/*
 * Adapts ChatBannerViewModel_Factory to the ChatBannerViewModel.Factory interface by forwarding
 * each create(chatId) call to the delegate's get. createFactoryProvider wraps one such adapter in
 * an InstanceFactory Provider, which returns that same adapter on every call.
 */
package com.syverix.advert.review.presentation.screen.chatbanner;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChatBannerViewModel_Factory_Impl implements ChatBannerViewModel.Factory {
  public final ChatBannerViewModel_Factory delegateFactory;

  public ChatBannerViewModel_Factory_Impl(ChatBannerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatBannerViewModel create(int chatId) {
    return delegateFactory.get(chatId);
  }

  public static Provider<ChatBannerViewModel.Factory> createFactoryProvider(
      ChatBannerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChatBannerViewModel_Factory_Impl(delegateFactory));
  }
}

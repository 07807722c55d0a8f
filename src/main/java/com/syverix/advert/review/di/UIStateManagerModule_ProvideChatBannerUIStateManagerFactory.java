/*
 * Supplies the UIStateManager for ChatBannerState by delegating to
 * UIStateManagerModule.INSTANCE.provideChatBannerUIStateManager. The factory has no fields, so
 * create() returns the shared InstanceHolder.INSTANCE instead of allocating a new object. Nothing
 * is cached here: each get() calls the module again, and a null result raises NullPointerException
 * through checkNotNullFromProvides.
 */
package com.syverix.advert.review.di;

import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState;
import com.aldenex.viewmodel.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIStateManagerModule_ProvideChatBannerUIStateManagerFactory implements Factory<UIStateManager<ChatBannerState>> {
  @Override
  public UIStateManager<ChatBannerState> get() {
    return provideChatBannerUIStateManager();
  }

  public static UIStateManagerModule_ProvideChatBannerUIStateManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIStateManager<ChatBannerState> provideChatBannerUIStateManager() {
    return Preconditions.checkNotNullFromProvides(UIStateManagerModule.INSTANCE.provideChatBannerUIStateManager());
  }

  public static final class InstanceHolder {
    public static final UIStateManagerModule_ProvideChatBannerUIStateManagerFactory INSTANCE = new UIStateManagerModule_ProvideChatBannerUIStateManagerFactory();
  }
}

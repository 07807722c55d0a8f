/*
 * Exposes a static provide method that always returns true.
 */
package com.syverix.advert.review.presentation.screen.chatbanner;

public final class ChatBannerViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

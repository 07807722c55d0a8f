/*
 * Stores the fully qualified ChatBannerViewModel class name as text in a static field.
 */
package com.syverix.advert.review.presentation.screen.chatbanner;

public final class ChatBannerViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel";
}

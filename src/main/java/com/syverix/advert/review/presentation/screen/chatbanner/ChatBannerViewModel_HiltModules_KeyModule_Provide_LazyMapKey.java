/*
 * Holds the same fully qualified ChatBannerViewModel class name string as the Bind key class.
 */
package com.syverix.advert.review.presentation.screen.chatbanner;

public final class ChatBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerViewModel";
}

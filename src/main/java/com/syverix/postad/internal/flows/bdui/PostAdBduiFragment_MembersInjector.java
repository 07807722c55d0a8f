/*
 * Static setters that write a PostAdBduiViewModel.Factory and a PublishedAdvertNavigator straight
 * into a PostAdBduiFragment's fields. Values are stored as given, null included, so those fields
 * must stay visible to this package.
 */
package com.syverix.postad.internal.flows.bdui;

import com.syverix.postad.contract.PublishedAdvertNavigator;

public final class PostAdBduiFragment_MembersInjector {
  public static void injectFactory(PostAdBduiFragment instance, PostAdBduiViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectPublishedAdvertNavigator(PostAdBduiFragment instance,
      PublishedAdvertNavigator publishedAdvertNavigator) {
    instance.publishedAdvertNavigator = publishedAdvertNavigator;
  }
}

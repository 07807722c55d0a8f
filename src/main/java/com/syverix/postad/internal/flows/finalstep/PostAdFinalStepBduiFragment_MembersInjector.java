/*
 * Static setters that store a PostAdFinalStepBduiViewModel.Factory, an AppSettingsLauncher and a
 * PublishedAdvertNavigator directly into a PostAdFinalStepBduiFragment's fields. Each value is
 * stored as given, with no null check.
 */
package com.syverix.postad.internal.flows.finalstep;

import com.syverix.postad.contract.PublishedAdvertNavigator;
import com.aldenex.core.AppSettingsLauncher;

public final class PostAdFinalStepBduiFragment_MembersInjector {
  public static void injectFactory(PostAdFinalStepBduiFragment instance,
      PostAdFinalStepBduiViewModel.Factory factory) {
    instance.factory = factory;
  }

  /**
   * The value lands in the field named appSettingLauncher, which must exist under exactly that
   * name on the fragment.
   */
  public static void injectAppSettingLauncher(PostAdFinalStepBduiFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }

  public static void injectPublishedAdvertNavigator(PostAdFinalStepBduiFragment instance,
      PublishedAdvertNavigator publishedAdvertNavigator) {
    instance.publishedAdvertNavigator = publishedAdvertNavigator;
  }
}

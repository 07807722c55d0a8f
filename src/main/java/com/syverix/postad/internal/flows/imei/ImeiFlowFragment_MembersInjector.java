/*
 * Static setters that assign the view-model factory and settings launcher directly to
 * ImeiFlowFragment fields, which must stay non-final and package-visible.
 */
package com.syverix.postad.internal.flows.imei;

import com.aldenex.core.AppSettingsLauncher;

public final class ImeiFlowFragment_MembersInjector {
  public static void injectFactory(ImeiFlowFragment instance, ImeiFlowViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAppSettingLauncher(ImeiFlowFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }
}

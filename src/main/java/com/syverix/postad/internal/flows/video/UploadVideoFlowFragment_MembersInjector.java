/*
 * Static helpers that each write one dependency straight into an UploadVideoFlowFragment field and
 * return nothing.
 */
package com.syverix.postad.internal.flows.video;

import com.aldenex.core.AppSettingsLauncher;

public final class UploadVideoFlowFragment_MembersInjector {
  public static void injectFactory(UploadVideoFlowFragment instance,
      UploadVideoViewModel.Factory factory) {
    // A plain field write, so the target field cannot be private, and a null argument is stored as
    // given.
    instance.factory = factory;
  }

  public static void injectAppSettingLauncher(UploadVideoFlowFragment instance,
      AppSettingsLauncher appSettingLauncher) {
    instance.appSettingLauncher = appSettingLauncher;
  }
}

/*
 * Fills three fragment dependencies, a system provider, an event tracker and a preference manager,
 * each through its own static method that assigns the matching field directly.
 */
package com.syverix.presentation.newbuilding.bottomsheets;

import com.syverix.core.providers.SystemProvider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class DeveloperContactsBottomSheetFragment_MembersInjector {
  /**
   * The setters don't depend on one another, so they may run in any order, and a null argument is
   * stored unchanged.
   */
  public static void injectSystemProvider(DeveloperContactsBottomSheetFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectEventTracker(DeveloperContactsBottomSheetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(DeveloperContactsBottomSheetFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }
}

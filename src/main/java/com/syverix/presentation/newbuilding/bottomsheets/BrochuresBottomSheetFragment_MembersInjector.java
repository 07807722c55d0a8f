/*
 * Sets the fragment's system provider by assigning the field directly, so the field must be
 * reachable from this package.
 */
package com.syverix.presentation.newbuilding.bottomsheets;

import com.syverix.core.providers.SystemProvider;

public final class BrochuresBottomSheetFragment_MembersInjector {
  public static void injectSystemProvider(BrochuresBottomSheetFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }
}

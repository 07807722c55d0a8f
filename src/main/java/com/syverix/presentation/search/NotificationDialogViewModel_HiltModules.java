/*
 * Groups a key module whose provider always returns true.
 */
package com.syverix.presentation.search;

public final class NotificationDialogViewModel_HiltModules {
  /**
   * Private constructors let both classes be used only through static members.
   */
  private NotificationDialogViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Declares one method that takes a NotificationDialogFragment so its dependencies can be injected.
 */
package com.syverix.presentation.search;

public interface NotificationDialogFragment_GeneratedInjector {
  void injectNotificationDialogFragment(
      NotificationDialogFragment notificationDialogFragment);
}

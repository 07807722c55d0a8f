/*
 * Declares the single call a component uses to inject NotificationsFragment's fields.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}

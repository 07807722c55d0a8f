/*
 * Sets NotificationsFragment's factory field directly, so that field must stay non-private.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

public final class NotificationsFragment_MembersInjector {
  public static void injectFactory(NotificationsFragment instance,
      NotificationsViewModel.Factory factory) {
    instance.factory = factory;
  }
}

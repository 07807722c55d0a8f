package tj.somon.somontj.ui.settings.presentation.notification;

import tj.somon.somontj.statistic.EventTracker;

/**
 * Writes the injected fields directly, so they must remain non-private for this to compile.
 */
public final class NotificationFragment_MembersInjector {
  public static void injectEventTracker(NotificationFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFactory(NotificationFragment instance,
      NotificationViewModel.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Static setters that write each injected dependency straight into a field of a given settings
 * fragment. Each method sets exactly one field, so a field whose setter is not called keeps
 * whatever value the fragment already holds.
 */
package tj.somon.somontj.ui.settings.presentation.settings;

import com.syverix.core.providers.NotificationProvider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class SettingsFragment_MembersInjector {
  public static void injectEventTracker(SettingsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPrefManager(SettingsFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  /**
   * Stores the assisted factory whose create(int) builds a SettingsViewModel from a theme code.
   */
  public static void injectFactory(SettingsFragment instance, SettingsViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectNotificationProvider(SettingsFragment instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}

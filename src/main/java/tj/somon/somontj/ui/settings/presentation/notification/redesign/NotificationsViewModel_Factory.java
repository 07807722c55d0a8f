/*
 * Creates NotificationsViewModel instances from five providers it holds: notifications repository,
 * notification provider, event tracker, resources and dispatchers. The constructor only stores the
 * providers. get pulls a value from each one at call time and hands them to newInstance, which
 * forwards them unchanged to the view model constructor. No dependency is fetched before get runs,
 * so building this factory stays cheap.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

import com.syverix.core.providers.NotificationProvider;
import com.syverix.repository.notifications.NotificationsRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class NotificationsViewModel_Factory {
  public final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public final Provider<NotificationProvider> notificationProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.notificationProvider = notificationProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public NotificationsViewModel get() {
    // The providers are resolved in the order of newInstance's parameters: repository,
    // notification provider, event tracker, resources, then dispatchers. Reordering either list
    // means changing both, because each argument is matched to a constructor slot by position.
    return newInstance(notificationsRepositoryProvider.get(), notificationProvider.get(), eventTrackerProvider.get(), resourcesProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same five providers in the same order.
   */
  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, notificationProvider, eventTrackerProvider, resourcesProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build a view model without any
   * providers. The arguments reach the constructor exactly as given, with no null checks here.
   */
  public static NotificationsViewModel newInstance(
      NotificationsRepository notificationsRepository, NotificationProvider notificationProvider,
      EventTracker eventTracker, ResourcesProvider resources, DispatcherProvider dispatchers) {
    return new NotificationsViewModel(notificationsRepository, notificationProvider, eventTracker, resources, dispatchers);
  }
}

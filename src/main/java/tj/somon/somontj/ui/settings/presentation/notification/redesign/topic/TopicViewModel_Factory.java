/*
 * Creates TopicViewModel instances that combine a caller-supplied ItemTopic with four dependencies
 * drawn from providers it holds. The topic is not known when the factory is built, so it arrives
 * as an argument to get. The repository, resources, event tracker and dispatchers are resolved
 * from their providers on each call. newInstance puts the topic first, ahead of the resolved
 * dependencies.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic;

import com.syverix.bdui.items.domain.notifications.ItemTopic;
import com.syverix.repository.notifications.NotificationsRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class TopicViewModel_Factory {
  public final Provider<NotificationsRepository> repositoryProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public TopicViewModel_Factory(Provider<NotificationsRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call builds a new view model. The topic passes through as given, with no null check here.
   */
  public TopicViewModel get(ItemTopic topic) {
    return newInstance(topic, repositoryProvider.get(), resourcesProvider.get(), eventTrackerProvider.get(), dispatchersProvider.get());
  }

  public static TopicViewModel_Factory create(
      Provider<NotificationsRepository> repositoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new TopicViewModel_Factory(repositoryProvider, resourcesProvider, eventTrackerProvider, dispatchersProvider);
  }

  /**
   * Parameter order here, with the topic first and dispatchers last, must match the TopicViewModel
   * constructor it calls.
   */
  public static TopicViewModel newInstance(ItemTopic topic,
      NotificationsRepository repository, ResourcesProvider resources, EventTracker eventTracker,
      DispatcherProvider dispatchers) {
    return new TopicViewModel(topic, repository, resources, eventTracker, dispatchers);
  }
}

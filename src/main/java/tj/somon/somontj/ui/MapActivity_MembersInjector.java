/*
 * Fills MapActivity's injected fields in order: injectMembers first sets the event tracker
 * declared by BaseActivity through BaseActivity_MembersInjector, then MapActivity's own
 * eventTracker field.
 */
package tj.somon.somontj.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<EventTracker> baseEventTrackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public MapActivity_MembersInjector(Provider<EventTracker> baseEventTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.baseEventTrackerProvider = baseEventTrackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<MapActivity> create(
      Provider<EventTracker> baseEventTrackerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new MapActivity_MembersInjector(baseEventTrackerProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // Each provider's get() is called once per injection; whether both return the same
    // EventTracker depends on how it is bound.
    BaseActivity_MembersInjector.injectEventTracker(instance, baseEventTrackerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Writes the field directly, so eventTracker must not be private in MapActivity.
   */
  public static void injectEventTracker(MapActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

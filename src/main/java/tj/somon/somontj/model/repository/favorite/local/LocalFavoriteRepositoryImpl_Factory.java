/*
 * Produces LocalFavoriteRepositoryImpl instances for Dagger from an EventTracker provider and a
 * PrefManager provider. The providers are captured once, by the constructor or by create(). get()
 * then asks each for its current value and passes the values, in constructor order, to
 * newInstance().
 */
package tj.somon.somontj.model.repository.favorite.local;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class LocalFavoriteRepositoryImpl_Factory implements Factory<LocalFavoriteRepositoryImpl> {
  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public LocalFavoriteRepositoryImpl_Factory(Provider<EventTracker> eventTrackerProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public LocalFavoriteRepositoryImpl get() {
    // The event tracker is resolved before the preference manager, matching the parameter order of
    // the repository constructor.
    return newInstance(eventTrackerProvider.get(), prefManagerProvider.get());
  }

  public static LocalFavoriteRepositoryImpl_Factory create(
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider) {
    return new LocalFavoriteRepositoryImpl_Factory(eventTrackerProvider, prefManagerProvider);
  }

  /**
   * Can be called directly with ready-made objects, which bypasses the providers entirely.
   */
  public static LocalFavoriteRepositoryImpl newInstance(EventTracker eventTracker,
      PrefManager prefManager) {
    return new LocalFavoriteRepositoryImpl(eventTracker, prefManager);
  }
}

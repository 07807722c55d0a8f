/*
 * Dagger factory for SavedSearchInteractor that holds providers for the search repository and the
 * event tracker. get() asks the repository provider first and then the event tracker provider, and
 * passes both results to newInstance, which calls the constructor. create wraps the two providers,
 * and newInstance serves callers that already hold both dependencies.
 */
package tj.somon.somontj.domain.favorites.searches;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class SavedSearchInteractor_Factory implements Factory<SavedSearchInteractor> {
  public final Provider<SearchRepository> aSearchRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public SavedSearchInteractor_Factory(Provider<SearchRepository> aSearchRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.aSearchRepositoryProvider = aSearchRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SavedSearchInteractor get() {
    return newInstance(aSearchRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static SavedSearchInteractor_Factory create(
      Provider<SearchRepository> aSearchRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SavedSearchInteractor_Factory(aSearchRepositoryProvider, eventTrackerProvider);
  }

  public static SavedSearchInteractor newInstance(SearchRepository aSearchRepository,
      EventTracker eventTracker) {
    return new SavedSearchInteractor(aSearchRepository, eventTracker);
  }
}

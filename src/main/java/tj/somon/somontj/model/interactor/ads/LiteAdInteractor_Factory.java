/*
 * Builds LiteAdInteractor instances for Dagger from seven providers: LocalLiteCategoryRepository,
 * LocalLiteAdRepository, LocalFavoriteRepository, LocalViewedRepository, EventTracker, PrefManager
 * and SchedulersProvider. Each call to get draws one value from every provider and hands them to
 * newInstance. newInstance runs the LiteAdInteractor constructor, so every get returns a new
 * interactor. create just wraps the providers in a factory. The provider order is the same in the
 * constructor, create, get and newInstance, and it must stay aligned with the LiteAdInteractor
 * constructor.
 */
package tj.somon.somontj.model.interactor.ads;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository;
import tj.somon.somontj.model.repository.favorite.local.LocalFavoriteRepository;
import tj.somon.somontj.model.repository.litead.local.LocalLiteAdRepository;
import tj.somon.somontj.model.repository.viewed.LocalViewedRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class LiteAdInteractor_Factory implements Factory<LiteAdInteractor> {
  /**
   * Each provider field is public and final and is set once by the constructor; get only reads
   * them.
   */
  public final Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider;

  public final Provider<LocalLiteAdRepository> localAdRepositoryProvider;

  public final Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider;

  public final Provider<LocalViewedRepository> localViewedRepositoryProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public LiteAdInteractor_Factory(
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider,
      Provider<LocalLiteAdRepository> localAdRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<LocalViewedRepository> localViewedRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.localCategoryRepositoryProvider = localCategoryRepositoryProvider;
    this.localAdRepositoryProvider = localAdRepositoryProvider;
    this.localFavoriteRepositoryProvider = localFavoriteRepositoryProvider;
    this.localViewedRepositoryProvider = localViewedRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LiteAdInteractor get() {
    // Calls the providers in field order on every get. Any reuse of values between calls is left
    // to the providers themselves.
    return newInstance(localCategoryRepositoryProvider.get(), localAdRepositoryProvider.get(), localFavoriteRepositoryProvider.get(), localViewedRepositoryProvider.get(), eventTrackerProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static LiteAdInteractor_Factory create(
      Provider<LocalLiteCategoryRepository> localCategoryRepositoryProvider,
      Provider<LocalLiteAdRepository> localAdRepositoryProvider,
      Provider<LocalFavoriteRepository> localFavoriteRepositoryProvider,
      Provider<LocalViewedRepository> localViewedRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Equivalent to the public constructor, with the same argument order.
    return new LiteAdInteractor_Factory(localCategoryRepositoryProvider, localAdRepositoryProvider, localFavoriteRepositoryProvider, localViewedRepositoryProvider, eventTrackerProvider, prefManagerProvider, schedulersProvider);
  }

  public static LiteAdInteractor newInstance(LocalLiteCategoryRepository localCategoryRepository,
      LocalLiteAdRepository localAdRepository,
      LocalFavoriteRepository localFavoriteRepository, LocalViewedRepository localViewedRepository,
      EventTracker eventTracker, PrefManager prefManager, SchedulersProvider schedulersProvider) {
    // Lets callers that already hold all seven dependencies build the interactor without using the
    // providers.
    return new LiteAdInteractor(localCategoryRepository, localAdRepository, localFavoriteRepository, localViewedRepository, eventTracker, prefManager, schedulersProvider);
  }
}

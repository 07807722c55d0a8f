/*
 * Builds MainSearchViewModel for Dagger from four providers: the advert interactor, the
 * saved-search interactor, the location filter repository and preferences. create wraps those
 * providers in a new factory. get pulls one value from each provider on every call and hands the
 * four values to newInstance, which calls the constructor directly.
 */
package tj.somon.somontj.ui.categories.viewmodel;

import com.syverix.repository.locationfilter.LocationFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.system.PrefManager;

public final class MainSearchViewModel_Factory implements Factory<MainSearchViewModel> {
  /**
   * Providers are kept instead of values so that each get() call resolves its dependencies again;
   * their scoping decides whether instances are shared.
   */
  public final Provider<AdvertInteractor> advertInteractorProvider;

  public final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public final Provider<LocationFilterRepository> locationFilterRepositoryProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public MainSearchViewModel_Factory(Provider<AdvertInteractor> advertInteractorProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.advertInteractorProvider = advertInteractorProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public MainSearchViewModel get() {
    // Each call asks every provider again, so an unscoped dependency gives a fresh collaborator to
    // each new view model.
    return newInstance(advertInteractorProvider.get(), savedSearchInteractorProvider.get(), locationFilterRepositoryProvider.get(), prefManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike a shared singleton, because this factory holds the
   * providers it is given.
   */
  public static MainSearchViewModel_Factory create(
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<PrefManager> prefManagerProvider) {
    return new MainSearchViewModel_Factory(advertInteractorProvider, savedSearchInteractorProvider, locationFilterRepositoryProvider, prefManagerProvider);
  }

  /**
   * Needs no providers; it forwards the four values to the constructor in the same order.
   */
  public static MainSearchViewModel newInstance(AdvertInteractor advertInteractor,
      SavedSearchInteractor savedSearchInteractor,
      LocationFilterRepository locationFilterRepository, PrefManager prefManager) {
    return new MainSearchViewModel(advertInteractor, savedSearchInteractor, locationFilterRepository, prefManager);
  }
}

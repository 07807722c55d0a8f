/*
 * Fills three fields of a CategoriesFragment in a fixed order: the ViewModel factory, the
 * presenter and the saved-search interactor. The factory is handed over as a Lazy, while the other
 * two are obtained at injection time. Each static inject method sets one field and can also be
 * used on its own.
 */
package tj.somon.somontj.ui.categories;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.presentation.categoies.CategoryPresenter;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<CategoryPresenter> ignoredPresenterProvider;

  private final Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  public CategoriesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<CategoryPresenter> ignoredPresenterProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    this.factoryProvider = factoryProvider;
    this.ignoredPresenterProvider = ignoredPresenterProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<CategoryPresenter> ignoredPresenterProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider) {
    return new CategoriesFragment_MembersInjector(factoryProvider, ignoredPresenterProvider, savedSearchInteractorProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // DoubleCheck.lazy defers factoryProvider.get() until the fragment first calls get() on the
    // Lazy, and then returns that same instance on later calls.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
    // These two providers are called right away, so their instances are built during injection
    // rather than on first use.
    injectIgnoredPresenter(instance, ignoredPresenterProvider.get());
    injectSavedSearchInteractor(instance, savedSearchInteractorProvider.get());
  }

  /**
   * Assigns the field directly, which requires factory, ignoredPresenter and savedSearchInteractor
   * to be visible from this package.
   */
  public static void injectFactory(CategoriesFragment instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectIgnoredPresenter(CategoriesFragment instance,
      CategoryPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectSavedSearchInteractor(CategoriesFragment instance,
      SavedSearchInteractor savedSearchInteractor) {
    instance.savedSearchInteractor = savedSearchInteractor;
  }
}

/*
 * Builds FiltersViewModelV1 from two injected dependencies plus an AdFilter that the caller
 * supplies at creation time. The repository and dispatcher providers are resolved on each get
 * call. The filter is passed straight through and is not stored by the factory, so each view model
 * can be given a different filter.
 */
package tj.somon.somontj.ui.filter.viewmodel;

import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.ui.filter.AdFilter;

public final class FiltersViewModelV1_Factory {
  public final Provider<CategoryRepository> categoryRepositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public FiltersViewModelV1_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public FiltersViewModelV1 get(AdFilter adFilter) {
    return newInstance(categoryRepositoryProvider.get(), dispatchersProvider.get(), adFilter);
  }

  public static FiltersViewModelV1_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new FiltersViewModelV1_Factory(categoryRepositoryProvider, dispatchersProvider);
  }

  /**
   * Argument order here (repository, dispatchers, then filter) matches the view model constructor,
   * and each call creates a new instance.
   */
  public static FiltersViewModelV1 newInstance(CategoryRepository categoryRepository,
      DispatcherProvider dispatchers, AdFilter adFilter) {
    return new FiltersViewModelV1(categoryRepository, dispatchers, adFilter);
  }
}

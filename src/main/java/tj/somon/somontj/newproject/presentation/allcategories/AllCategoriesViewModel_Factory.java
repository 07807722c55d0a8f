/*
 * Builds AllCategoriesViewModel objects whose dependencies come from two sources: four providers
 * held since construction, and an Args value the caller supplies at creation time. get(Args)
 * resolves the providers in constructor order and appends the caller's args, then newInstance()
 * calls the constructor. Unlike the plain factories, it does not implement Factory, whose
 * no-argument get() could not supply the Args.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class AllCategoriesViewModel_Factory {
  public final Provider<CategoryRepository> categoryRepositoryProvider;

  /**
   * Its value is passed as the resourceManager argument of the view-model constructor.
   */
  public final Provider<ResourcesProvider> resourceManagerProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<EventTracker> eventTrackerProvider;

  public AllCategoriesViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<EventTracker> eventTrackerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * For example, two calls with different Args yield two separate view models. Each gets its own
   * args, while the other four arguments are whatever the providers return on that call.
   */
  public AllCategoriesViewModel get(Args args) {
    return newInstance(categoryRepositoryProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get(), eventTrackerProvider.get(), args);
  }

  public static AllCategoriesViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<EventTracker> eventTrackerProvider) {
    return new AllCategoriesViewModel_Factory(categoryRepositoryProvider, resourceManagerProvider, prefManagerProvider, eventTrackerProvider);
  }

  /**
   * Args is the last parameter and is passed through unchanged. The other four must match the
   * constructor's parameter order.
   */
  public static AllCategoriesViewModel newInstance(CategoryRepository categoryRepository,
      ResourcesProvider resourceManager, PrefManager prefManager, EventTracker eventTracker,
      Args args) {
    return new AllCategoriesViewModel(categoryRepository, resourceManager, prefManager, eventTracker, args);
  }
}

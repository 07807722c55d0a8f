/*
 * Sets the five dependency fields of a FavoriteListPresenter that is already built, reading each
 * value from a Provider held since construction. injectMembers walks the providers in a fixed
 * order, context first and event tracker last, and passes each result to the matching static
 * setter. The setters can also be called on their own to set one field with a value obtained
 * elsewhere.
 */
package tj.somon.somontj.presentation.favorites.list;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.statistic.EventTracker;

public final class FavoriteListPresenter_MembersInjector implements MembersInjector<FavoriteListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CategoryInteractor> aCategoryInteractorProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * No provider is checked for null here, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public FavoriteListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> aCategoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.aCategoryInteractorProvider = aCategoryInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<FavoriteListPresenter> create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> aCategoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new FavoriteListPresenter_MembersInjector(contextProvider, apiServiceProvider, aCategoryInteractorProvider, liteAdInteractorProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(FavoriteListPresenter instance) {
    // Each get runs once per injectMembers call. If one throws, the fields set before it keep
    // their new values and the later ones stay as they were.
    injectContext(instance, contextProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectACategoryInteractor(instance, aCategoryInteractorProvider.get());
    injectLiteAdInteractor(instance, liteAdInteractorProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Each static setter writes the field directly with no null check, so passing null clears that
   * dependency on the presenter.
   */
  public static void injectContext(FavoriteListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApiService(FavoriteListPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectACategoryInteractor(FavoriteListPresenter instance,
      CategoryInteractor aCategoryInteractor) {
    instance.aCategoryInteractor = aCategoryInteractor;
  }

  public static void injectLiteAdInteractor(FavoriteListPresenter instance,
      LiteAdInteractor liteAdInteractor) {
    instance.liteAdInteractor = liteAdInteractor;
  }

  public static void injectEventTracker(FavoriteListPresenter instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}

/*
 * Builds a FavoriteListPresenter through Dagger by resolving four providers and passing their
 * values to the presenter's constructor. The providers are kept from construction time and queried
 * again on every get call, so whether two presenters share a dependency depends only on how each
 * provider was bound. create is the static twin of the constructor. newInstance builds a presenter
 * from values already resolved, without touching any provider.
 */
package tj.somon.somontj.presentation.favorites.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.retrofit.ApiService;

public final class FavoriteListPresenter_Factory implements Factory<FavoriteListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  public FavoriteListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public FavoriteListPresenter get() {
    // Values are fetched in the order of the constructor's parameters. No presenter is cached
    // here, so each call yields a new presenter.
    return newInstance(
        contextProvider.get(),
        apiServiceProvider.get(),
        flowRouterProvider.get(),
        categoryInteractorProvider.get());
  }

  public static FavoriteListPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new FavoriteListPresenter_Factory(
        contextProvider, apiServiceProvider, flowRouterProvider, categoryInteractorProvider);
  }

  /**
   * All four types differ, so putting two arguments in the wrong order fails to compile rather
   * than wiring the wrong dependency.
   */
  public static FavoriteListPresenter newInstance(Context context, ApiService apiService,
      FlowRouter flowRouter, CategoryInteractor categoryInteractor) {
    return new FavoriteListPresenter(context, apiService, flowRouter, categoryInteractor);
  }
}

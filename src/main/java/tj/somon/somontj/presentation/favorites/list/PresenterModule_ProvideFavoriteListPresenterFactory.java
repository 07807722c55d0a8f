/*
 * Supplies FavoriteListPresenter through Dagger by delegating construction to
 * PresenterModule.INSTANCE.provideFavoriteListPresenter. Four providers feed that method. get()
 * resolves each provider in turn and passes the values to the static helper, which also rejects a
 * null result. create() wires the providers, and the static helper can be called directly with
 * concrete values.
 */
package tj.somon.somontj.presentation.favorites.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.retrofit.ApiService;

public final class PresenterModule_ProvideFavoriteListPresenterFactory implements Factory<FavoriteListPresenter> {
  public final Provider<ApiService> apiServiceProvider;

  public final Provider<CategoryInteractor> aCategoryInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public PresenterModule_ProvideFavoriteListPresenterFactory(
      Provider<ApiService> apiServiceProvider, Provider<CategoryInteractor> aCategoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider, Provider<PrefManager> prefManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.aCategoryInteractorProvider = aCategoryInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FavoriteListPresenter get() {
    // The providers are resolved in the same order as the helper's parameters. That order is API
    // service, category interactor, lite-ad interactor, then preference manager.
    return provideFavoriteListPresenter(apiServiceProvider.get(), aCategoryInteractorProvider.get(), liteAdInteractorProvider.get(), prefManagerProvider.get());
  }

  public static PresenterModule_ProvideFavoriteListPresenterFactory create(
      Provider<ApiService> apiServiceProvider, Provider<CategoryInteractor> aCategoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider, Provider<PrefManager> prefManagerProvider) {
    return new PresenterModule_ProvideFavoriteListPresenterFactory(apiServiceProvider, aCategoryInteractorProvider, liteAdInteractorProvider, prefManagerProvider);
  }

  public static FavoriteListPresenter provideFavoriteListPresenter(ApiService apiService,
      CategoryInteractor aCategoryInteractor, LiteAdInteractor liteAdInteractor,
      PrefManager prefManager) {
    // checkNotNullFromProvides throws if the module method returns null. A null presenter
    // therefore fails here, at the point where it is provided, rather than later at the injection
    // site.
    return Preconditions.checkNotNullFromProvides(PresenterModule.INSTANCE.provideFavoriteListPresenter(apiService, aCategoryInteractor, liteAdInteractor, prefManager));
  }
}

/*
 * Injects five dependencies into an existing AuthorPresenter by field assignment: a
 * CategoryInteractor, an AdvertInteractor, a LiteAdInteractor, an ApiService and a Context. The
 * constructor or create stores the providers once. Each injectMembers call then draws a value from
 * every provider in declaration order and writes it through the static setters, which assign the
 * presenter's fields directly.
 */
package tj.somon.somontj.presentation.listing.author;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.retrofit.ApiService;

public final class AuthorPresenter_MembersInjector implements MembersInjector<AuthorPresenter> {
  private final Provider<CategoryInteractor> mCategoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> aContextProvider;

  /**
   * Callers must pass the providers in the same order as the fields. Because all five provider
   * types differ, the compiler rejects a swapped pair.
   */
  public AuthorPresenter_MembersInjector(Provider<CategoryInteractor> mCategoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> aContextProvider) {
    this.mCategoryInteractorProvider = mCategoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.aContextProvider = aContextProvider;
  }

  public static MembersInjector<AuthorPresenter> create(
      Provider<CategoryInteractor> mCategoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> aContextProvider) {
    return new AuthorPresenter_MembersInjector(mCategoryInteractorProvider, advertInteractorProvider, liteAdInteractorProvider, apiServiceProvider, aContextProvider);
  }

  @Override
  public void injectMembers(AuthorPresenter instance) {
    // The category interactor is fetched and set first and the Context last. A provider that
    // throws stops injection at that point, leaving the later fields unassigned.
    injectMCategoryInteractor(instance, mCategoryInteractorProvider.get());
    injectAdvertInteractor(instance, advertInteractorProvider.get());
    injectLiteAdInteractor(instance, liteAdInteractorProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectAContext(instance, aContextProvider.get());
  }

  public static void injectMCategoryInteractor(AuthorPresenter instance,
      CategoryInteractor mCategoryInteractor) {
    instance.mCategoryInteractor = mCategoryInteractor;
  }

  public static void injectAdvertInteractor(AuthorPresenter instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }

  public static void injectLiteAdInteractor(AuthorPresenter instance,
      LiteAdInteractor liteAdInteractor) {
    instance.liteAdInteractor = liteAdInteractor;
  }

  public static void injectApiService(AuthorPresenter instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Like the other setters, this one has no checks, so it can be called on its own to set just
   * this field without any provider.
   */
  public static void injectAContext(AuthorPresenter instance, Context aContext) {
    instance.aContext = aContext;
  }
}

/*
 * Dagger factory for AuthorPresenter, which needs seven dependencies. Among them are an AuthorData
 * value and a plain String listing identifier, alongside interactors, a context, a router and the
 * API service. Each get call resolves all seven providers in constructor order and returns a new
 * presenter. The static create and newInstance methods give the same two entry points as the other
 * presenter factories: one wraps providers, the other takes resolved values.
 */
package tj.somon.somontj.presentation.listing.author;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.retrofit.ApiService;
import tj.somon.somontj.ui.listing.AuthorData;

public final class AuthorPresenter_Factory implements Factory<AuthorPresenter> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<AuthorData> authorDataProvider;

  private final Provider<Context> contextProvider;

  /**
   * A bare String dependency. It is told apart from other strings only by the binding that
   * supplies this provider. get passes it as the fifth argument, listingIdentifier.
   */
  private final Provider<String> listingIdentifierProvider;

  private final Provider<FlowRouter> flowRouterProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AuthorPresenter_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<AuthorData> authorDataProvider,
      Provider<Context> contextProvider,
      Provider<String> listingIdentifierProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<ApiService> apiServiceProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.authorDataProvider = authorDataProvider;
    this.contextProvider = contextProvider;
    this.listingIdentifierProvider = listingIdentifierProvider;
    this.flowRouterProvider = flowRouterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthorPresenter get() {
    // The seven values go out in the exact parameter order of newInstance. No two of the parameter
    // types are equal, so a swapped pair fails to compile.
    return newInstance(
        categoryInteractorProvider.get(),
        advertInteractorProvider.get(),
        authorDataProvider.get(),
        contextProvider.get(),
        listingIdentifierProvider.get(),
        flowRouterProvider.get(),
        apiServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It stores the providers without resolving any of them,
   * so nothing is fetched until get runs.
   */
  public static AuthorPresenter_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<AuthorData> authorDataProvider,
      Provider<Context> contextProvider,
      Provider<String> listingIdentifierProvider,
      Provider<FlowRouter> flowRouterProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AuthorPresenter_Factory(
        categoryInteractorProvider,
        advertInteractorProvider,
        authorDataProvider,
        contextProvider,
        listingIdentifierProvider,
        flowRouterProvider,
        apiServiceProvider);
  }

  /**
   * Lets a caller that already holds the seven values build the presenter directly. Arguments are
   * forwarded to AuthorPresenter's constructor unchanged.
   */
  public static AuthorPresenter newInstance(CategoryInteractor categoryInteractor,
      AdvertInteractor advertInteractor, AuthorData authorData, Context context,
      String listingIdentifier, FlowRouter flowRouter, ApiService apiService) {
    return new AuthorPresenter(categoryInteractor, advertInteractor, authorData, context, listingIdentifier, flowRouter, apiService);
  }
}

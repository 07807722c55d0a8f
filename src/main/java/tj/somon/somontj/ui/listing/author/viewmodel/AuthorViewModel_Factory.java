/*
 * Builds AuthorViewModel objects from five providers. get() takes one value from each provider and
 * passes them to the view model's constructor through newInstance(). create() only stores the
 * providers. get() asks every provider again on each call, so whether two view models share a
 * dependency depends on how each provider is bound.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

import com.syverix.core.ActionManager;
import com.syverix.core.UIStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.retrofit.ApiService;

public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  public final Provider<UIStateManager<AuthorUiState>> uiStateMProvider;

  public final Provider<ActionManager<AuthorEffect>> actionMProvider;

  public final Provider<ApiService> apiServiceProvider;

  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<LiteAdInteractor> liteAdInteractorProvider;

  public AuthorViewModel_Factory(Provider<UIStateManager<AuthorUiState>> uiStateMProvider,
      Provider<ActionManager<AuthorEffect>> actionMProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider) {
    this.uiStateMProvider = uiStateMProvider;
    this.actionMProvider = actionMProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
  }

  @Override
  public AuthorViewModel get() {
    // The arguments follow the constructor's parameter order. Each of the five has a distinct
    // type, so a swapped pair fails to compile rather than wiring the wrong object.
    return newInstance(uiStateMProvider.get(), actionMProvider.get(), apiServiceProvider.get(), categoryInteractorProvider.get(), liteAdInteractorProvider.get());
  }

  /**
   * Same as the constructor. No provider is called here, so no dependency is built until get().
   */
  public static AuthorViewModel_Factory create(
      Provider<UIStateManager<AuthorUiState>> uiStateMProvider,
      Provider<ActionManager<AuthorEffect>> actionMProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider) {
    return new AuthorViewModel_Factory(uiStateMProvider, actionMProvider, apiServiceProvider, categoryInteractorProvider, liteAdInteractorProvider);
  }

  /**
   * Builds a view model from ready instances without any providers. It makes no checks of its own,
   * so each argument reaches the constructor unchanged.
   */
  public static AuthorViewModel newInstance(UIStateManager<AuthorUiState> uiStateM,
      ActionManager<AuthorEffect> actionM, ApiService apiService,
      CategoryInteractor categoryInteractor, LiteAdInteractor liteAdInteractor) {
    return new AuthorViewModel(uiStateM, actionM, apiService, categoryInteractor, liteAdInteractor);
  }
}

/*
 * Adapts SearchPresenter_Factory to the SearchPresenter.Factory interface, so callers can request
 * a presenter by passing a router, a saved search and an exit flag. createFactoryProvider wraps
 * one adapter in an InstanceFactory, so every get() on that provider returns the same adapter.
 */
package tj.somon.somontj.presentation.favorites.search;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.system.FlowRouter;

public final class SearchPresenter_Factory_Impl implements SearchPresenter.Factory {
  public final SearchPresenter_Factory delegateFactory;

  public SearchPresenter_Factory_Impl(SearchPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchPresenter create(FlowRouter router, SavedSearchModel savedSearchModel,
      boolean showSearchOnExit) {
    // Forwards the caller's values unchanged. The delegate supplies the injected services and
    // builds the presenter.
    return delegateFactory.get(router, savedSearchModel, showSearchOnExit);
  }

  public static Provider<SearchPresenter.Factory> createFactoryProvider(
      SearchPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new SearchPresenter_Factory_Impl(delegateFactory));
  }
}

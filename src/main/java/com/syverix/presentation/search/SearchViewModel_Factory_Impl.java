/*
 * Implements SearchViewModel.Factory by forwarding the SearchInfo to SearchViewModel_Factory.get.
 * createFactoryProvider wraps one such adapter in an InstanceFactory, so that provider always
 * returns the same object.
 */
package com.syverix.presentation.search;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
    public final SearchViewModel_Factory delegateFactory;

    public SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SearchViewModel create(SearchInfo data) {
        return delegateFactory.get(data);
    }

    public static Provider<SearchViewModel.Factory> createFactoryProvider(
            SearchViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
    }
}

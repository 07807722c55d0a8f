/*
 * Builds SearchViewModel instances from a call-time SearchInfo plus a repository, an advert
 * interactor and a resources provider taken from Dagger providers. create stores the three
 * providers in a new factory. get reads each provider and hands everything to newInstance, which
 * only invokes the constructor.
 */
package com.syverix.presentation.search;

import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;

public final class SearchViewModel_Factory {

    public final Provider<NewBuildingRepository> repositoryProvider;
    public final Provider<AdvertInteractor> advertInteractorProvider;
    public final Provider<ResourcesProvider> resourcesProvider;

    public SearchViewModel_Factory(
            Provider<NewBuildingRepository> repositoryProvider,
            Provider<AdvertInteractor> advertInteractorProvider,
            Provider<ResourcesProvider> resourcesProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.advertInteractorProvider = advertInteractorProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Every call yields a fresh view model, and info is passed through unchanged. The providers
     * are read in repository, interactor, resources order because Java evaluates arguments left to
     * right.
     */
    public SearchViewModel get(SearchInfo info) {
        return newInstance(
                info,
                repositoryProvider.get(),
                advertInteractorProvider.get(),
                resourcesProvider.get()
        );
    }

    public static SearchViewModel_Factory create(
            Provider<NewBuildingRepository> repositoryProvider,
            Provider<AdvertInteractor> advertInteractorProvider,
            Provider<ResourcesProvider> resourcesProvider
    ) {
        return new SearchViewModel_Factory(
                repositoryProvider,
                advertInteractorProvider,
                resourcesProvider
        );
    }

    /**
     * The argument order must match the SearchViewModel constructor.
     */
    public static SearchViewModel newInstance(
            SearchInfo info,
            NewBuildingRepository repository,
            AdvertInteractor advertInteractor,
            ResourcesProvider resources
    ) {
        return new SearchViewModel(
                info,
                repository,
                advertInteractor,
                resources
        );
    }
}

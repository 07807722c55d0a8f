/*
 * Builds SimilarDealsViewModel instances from a call-time advert id and Coordinates, plus
 * resources and a new-building repository drawn from Dagger providers. create and the constructor
 * only store the providers. get reads both providers on each call and forwards to newInstance,
 * which calls the constructor.
 */
package com.syverix.presentation.simulardeals;

import com.syverix.domain.common.Coordinates;
import com.syverix.repository.NewBuildingRepository;
import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

public final class SimilarDealsViewModel_Factory {

    public final Provider<ResourcesProvider> resourcesProvider;
    public final Provider<NewBuildingRepository> repositoryProvider;

    public SimilarDealsViewModel_Factory(
            Provider<ResourcesProvider> resourcesProvider,
            Provider<NewBuildingRepository> repositoryProvider
    ) {
        this.resourcesProvider = resourcesProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resources are read before the repository, matching the parameter order of newInstance and
     * the constructor. Because the two types differ, swapping them would not compile.
     */
    public SimilarDealsViewModel get(
            int advertId,
            Coordinates coordinates
    ) {
        return newInstance(
                advertId,
                coordinates, resourcesProvider.get(), repositoryProvider.get());
    }

    public static SimilarDealsViewModel_Factory create(
            Provider<ResourcesProvider> resourcesProvider,
            Provider<NewBuildingRepository> repositoryProvider
    ) {
        return new SimilarDealsViewModel_Factory(resourcesProvider, repositoryProvider);
    }

    public static SimilarDealsViewModel newInstance(
            int advertId,
            Coordinates coordinates,
            ResourcesProvider resources,
            NewBuildingRepository repository
    ) {
        return new SimilarDealsViewModel(
                advertId,
                coordinates,
                resources,
                repository
        );
    }
}

/*
 * Builds PersonalStatisticsViewModel instances by combining call-time arguments (an advert id and
 * title) with three dependencies drawn from Dagger providers. create and the constructor only
 * store the providers. get asks each provider for a value on every call and hands everything to
 * newInstance, which does nothing but call the view model constructor.
 */
package com.syverix.presentation.personal.statistics;

import com.syverix.repository.statistics.PersonalStatisticsRepository;
import com.aldenex.ResourcesProvider;
import com.aldenex.dispatchers.DispatcherProvider;

import dagger.internal.Provider;

public final class PersonalStatisticsViewModel_Factory {

    public final Provider<PersonalStatisticsRepository> repositoryProvider;
    public final Provider<ResourcesProvider> resourcesProvider;
    public final Provider<DispatcherProvider> dispatchersProvider;

    public PersonalStatisticsViewModel_Factory(
            Provider<PersonalStatisticsRepository> repositoryProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<DispatcherProvider> dispatchersProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    /**
     * Every call yields a new view model, and the providers are read again each time. Java
     * evaluates arguments left to right, so the repository is fetched first, then resources, then
     * dispatchers.
     */
    public PersonalStatisticsViewModel get(
            int advertId,
            String advertTitle
    ) {
        return newInstance(
                advertId,
                advertTitle,
                repositoryProvider.get(),
                resourcesProvider.get(),
                dispatchersProvider.get()
        );
    }

    public static PersonalStatisticsViewModel_Factory create(
            Provider<PersonalStatisticsRepository> repositoryProvider,
            Provider<ResourcesProvider> resourcesProvider,
            Provider<DispatcherProvider> dispatchersProvider
    ) {
        return new PersonalStatisticsViewModel_Factory(
                repositoryProvider,
                resourcesProvider,
                dispatchersProvider
        );
    }

    /**
     * Static, so code that already holds the dependencies can build the view model without any
     * providers. The argument order must match the PersonalStatisticsViewModel constructor.
     */
    public static PersonalStatisticsViewModel newInstance(
            int advertId,
            String advertTitle,
            PersonalStatisticsRepository repository,
            ResourcesProvider resourcesProvider,
            DispatcherProvider dispatchers
    ) {
        return new PersonalStatisticsViewModel(
                advertId,
                advertTitle,
                repository,
                resourcesProvider,
                dispatchers
        );
    }
}

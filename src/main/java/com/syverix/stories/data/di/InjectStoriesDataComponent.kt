/*
 * Concrete stories data component that builds repositories on demand from the injected HTTP
 * client, config and storages. Every getter rebuilds its whole chain and caches nothing. Reading
 * storiesRepository twice gives two repositories, each with its own Ktorfit, API and mapper
 * objects.
 */
package com.syverix.stories.data.di

import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository

import io.ktor.client.HttpClient

class InjectStoriesDataComponent(
    httpClient: HttpClient,
    networkConfig: StoriesNetworkConfig,
    viewedStorage: StoriesViewedStorage,
    cacheStorage: StoriesCacheStorage,
) : StoriesDataComponent(
    httpClient = httpClient,
    networkConfig = networkConfig,
    viewedStorage = viewedStorage,
    cacheStorage = cacheStorage,
) {
    /**
     * Builds a fresh Ktorfit and API on each read.
     */
    val storiesApi: StoriesApi
        get() = provideStoriesApi(provideKtorfit(httpClient, networkConfig))

    /**
     * Only this repository gets the storages and the cache Json. Both repositories take showcase
     * from networkConfig.
     */
    override val storiesRepository: StoriesRepository
        get() = provideStoriesRepository(
            api = storiesApi,
            mapper = provideStoriesMapper(),
            viewedStorage = viewedStorage,
            cacheStorage = cacheStorage,
            json = provideCacheJson(),
            networkConfig = networkConfig,
        )

    override val promoStoriesRepository: PromoStoriesRepository
        get() = providePromoStoriesRepository(
            api = storiesApi,
            mapper = provideStoriesMapper(),
            networkConfig = networkConfig,
        )
}

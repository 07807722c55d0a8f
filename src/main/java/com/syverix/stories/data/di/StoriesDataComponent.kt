/*
 * Base stories DI component that holds the shared dependencies and the provider functions wiring
 * Ktorfit, the API, mapper, Json and both repository implementations. Subclasses expose
 * storiesRepository and promoStoriesRepository. The providers are plain functions without caching,
 * so each call builds new objects.
 */
package com.syverix.stories.data.di

import com.syverix.stories.data.mapper.StoriesMapper
import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.remote.api.StoriesApi
import com.syverix.stories.data.remote.api.createStoriesApi
import com.syverix.stories.data.repository.PromoStoriesRepositoryImpl
import com.syverix.stories.data.repository.StoriesRepositoryImpl
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository

import de.jensklingenberg.ktorfit.Ktorfit

import io.ktor.client.HttpClient

import kotlinx.serialization.json.Json

abstract class StoriesDataComponent(
    val httpClient: HttpClient,
    val networkConfig: StoriesNetworkConfig,
    val viewedStorage: StoriesViewedStorage,
    val cacheStorage: StoriesCacheStorage,
) {
    /**
     * Requests resolve against networkConfig.baseUrl and go through the given HttpClient, so that
     * client's engine and plugins apply.
     */
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: StoriesNetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    fun provideStoriesMapper(): StoriesMapper = StoriesMapper()

    fun provideStoriesApi(ktorfit: Ktorfit): StoriesApi = ktorfit.createStoriesApi()

    /**
     * Decoding is tolerant: unknown keys are ignored, non-strict syntax is accepted, and nulls or
     * unknown enum values for fields with defaults fall back to those defaults.
     */
    fun provideCacheJson(): Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /**
     * Unpacks showcase from networkConfig; the config itself is not passed on.
     */
    fun provideStoriesRepository(
        api: StoriesApi,
        mapper: StoriesMapper,
        viewedStorage: StoriesViewedStorage,
        cacheStorage: StoriesCacheStorage,
        json: Json,
        networkConfig: StoriesNetworkConfig,
    ): StoriesRepository = StoriesRepositoryImpl(
        api = api,
        mapper = mapper,
        viewedStorage = viewedStorage,
        cacheStorage = cacheStorage,
        json = json,
        showcase = networkConfig.showcase,
    )

    /**
     * Takes the same API and mapper inputs but no storages and no Json.
     */
    fun providePromoStoriesRepository(
        api: StoriesApi,
        mapper: StoriesMapper,
        networkConfig: StoriesNetworkConfig,
    ): PromoStoriesRepository = PromoStoriesRepositoryImpl(
        api = api,
        mapper = mapper,
        showcase = networkConfig.showcase,
    )

    abstract val storiesRepository: StoriesRepository
    abstract val promoStoriesRepository: PromoStoriesRepository
}

/*
 * Abstract container for the reviews data layer: it holds the shared HttpClient and NetworkConfig
 * and offers provider methods that a subclass wires together. The chain runs from Ktorfit,
 * configured with the base URL and client, to the generated API. Together with the mapper, that
 * API builds AdvertReviewsRepositoryImpl, which is exposed only as the domain
 * AdvertReviewsRepository interface.
 */
package com.syverix.advertreviews.data.di

import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.remote.api.AdvertReviewsApi
import com.syverix.advertreviews.data.remote.api.createAdvertReviewsApi
import com.syverix.advertreviews.data.remote.mapper.AdvertReviewsMapper
import com.syverix.advertreviews.data.repository.AdvertReviewsRepositoryImpl
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

@Suppress("FunctionName")
abstract class ReviewsDataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
) {
    abstract fun getAdvertReviewsRepository(): AdvertReviewsRepository

    /**
     * Takes the client and config as parameters rather than reading the properties, so the caller
     * decides which instances are used; the base URL comes from networkConfig.baseUrl.
     */
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig,
    ): Ktorfit = Ktorfit.Builder()
        .baseUrl(networkConfig.baseUrl)
        .httpClient(httpClient)
        .build()

    fun provideAdvertReviewsMapper(): AdvertReviewsMapper = AdvertReviewsMapper()

    fun provideAdvertReviewsApi(ktorfit: Ktorfit): AdvertReviewsApi =
        ktorfit.createAdvertReviewsApi()

    /**
     * Both dependencies must be built first, since the repository takes the API and mapper through
     * its constructor.
     */
    fun provideAdvertReviewsRepository(
        api: AdvertReviewsApi,
        mapper: AdvertReviewsMapper,
    ): AdvertReviewsRepository = AdvertReviewsRepositoryImpl(api, mapper)
}

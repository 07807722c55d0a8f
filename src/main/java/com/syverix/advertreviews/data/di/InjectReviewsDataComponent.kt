/*
 * Concrete ReviewsDataComponent that assembles the repository by chaining the inherited providers,
 * plus a create extension on the component's KClass that returns this implementation.
 */
package com.syverix.advertreviews.data.di

import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import io.ktor.client.HttpClient
import kotlin.reflect.KClass

class InjectReviewsDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
) : ReviewsDataComponent(httpClient, networkConfig) {
    /**
     * Each call builds a new Ktorfit, API and mapper from the stored client and config, so no
     * instance is cached between calls.
     */
    override fun getAdvertReviewsRepository(): AdvertReviewsRepository = provideAdvertReviewsRepository(
        provideAdvertReviewsApi(
            ktorfit = provideKtorfit(httpClient, networkConfig)
        ),
        provideAdvertReviewsMapper()
    )
}

/**
 * Returns the concrete subclass typed as the abstract component.
 */
fun KClass<ReviewsDataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): ReviewsDataComponent = InjectReviewsDataComponent(httpClient, networkConfig)

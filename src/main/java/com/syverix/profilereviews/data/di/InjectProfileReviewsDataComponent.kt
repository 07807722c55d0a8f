/*
 * Supplies the concrete data component, whose repository getter chains the provider methods of
 * ProfileReviewsDataComponent: Ktorfit builds the API, the URI validator builds the mapper, and
 * both go into the repository.
 */
package com.syverix.profilereviews.data.di

import com.syverix.profilereviews.data.network.NetworkConfig
import com.syverix.profilereviews.domain.repository.ProfileReviewsRepository

import io.ktor.client.HttpClient

import kotlin.reflect.KClass

class InjectProfileReviewsDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
) : ProfileReviewsDataComponent(httpClient, networkConfig) {
    /**
     * Nothing is cached, so every read builds a new Ktorfit, API, validator, mapper and
     * repository.
     */
    override val profileReviewsRepository: ProfileReviewsRepository
        get() = provideRepository(
            api = provideApi(provideKtorfit(httpClient, networkConfig)),
            mapper = provideMapper(provideValidateUri()),
        )
}

/**
 * As an extension on the KClass, this lets callers write
 * ProfileReviewsDataComponent::class.create(client, config).
 */
fun KClass<ProfileReviewsDataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): ProfileReviewsDataComponent = InjectProfileReviewsDataComponent(httpClient, networkConfig)

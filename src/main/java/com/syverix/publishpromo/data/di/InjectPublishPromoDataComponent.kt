/*
 * Wires the data layer by hand: the repository getter chains the inherited providers, turning the
 * shared client and config into Ktorfit, then the API, mapper and repository.
 */
package com.syverix.publishpromo.data.di

import com.syverix.publishpromo.domain.repository.PublishPromoRepository
import io.ktor.client.HttpClient
import kotlin.reflect.KClass

internal class InjectPublishPromoDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
) : PublishPromoDataComponent(httpClient, networkConfig) {
    /**
     * With no backing field, every read builds a new Ktorfit, API, mapper and repository.
     */
    override val repository: PublishPromoRepository
        get() = provideRepository(
            api = provideApi(provideKtorfit(httpClient, networkConfig)),
            mapper = provideMapper(),
        )
}

internal fun KClass<PublishPromoDataComponent>.create(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
): PublishPromoDataComponent = InjectPublishPromoDataComponent(httpClient, networkConfig)

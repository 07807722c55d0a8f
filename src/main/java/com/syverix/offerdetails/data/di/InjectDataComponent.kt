/*
 * Supplies the concrete DataComponent, obtained through DataComponent::class.create.
 */
package com.syverix.offerdetails.data.di

import com.syverix.offerdetails.domain.repository.OfferDetailsRepository
import io.ktor.client.HttpClient
import kotlin.reflect.KClass

internal class InjectDataComponent(
    httpClient: HttpClient, networkConfig: NetworkConfig
) : DataComponent(httpClient, networkConfig) {

    /**
     * A getter with no backing field reruns the whole chain on every read. Each access builds a
     * fresh Ktorfit, API, mapper and repository, so callers needing one instance should keep the
     * result.
     */
    override val offerDetailsRepository: OfferDetailsRepository
        get() = provideOfferDetailsRepository(
            provideOfferDetailApi(provideKtorfit(httpClient, networkConfig)),
            provideOfferDetailMapper(),
            networkConfig
        )

}

/**
 * Returns a new component on each call; nothing is cached.
 */
internal fun KClass<DataComponent>.create(httpClient: HttpClient, networkConfig: NetworkConfig): DataComponent =
    InjectDataComponent(httpClient, networkConfig)

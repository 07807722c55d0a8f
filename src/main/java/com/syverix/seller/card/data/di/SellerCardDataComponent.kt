/*
 * Provider functions for the seller-card data graph: an HTTP client from a platform context, an
 * API over that client, a profile mapper, an items mapper that wraps a profile mapper, and a
 * repository that combines the API and both mappers. Subclasses supply repository by chaining
 * these providers in dependency order.
 */
package com.syverix.seller.card.data.di

import com.syverix.seller.card.data.network.PlatformContext
import com.syverix.seller.card.data.network.createPlatformHttpClient
import com.syverix.seller.card.data.remote.api.SellerCardApi
import com.syverix.seller.card.data.remote.mapper.SellerItemsMapper
import com.syverix.seller.card.data.remote.mapper.SellerProfileMapper
import com.syverix.seller.card.data.repository.SellerCardRepositoryImpl
import com.syverix.seller.card.domain.repository.SellerCardRepository
import io.ktor.client.HttpClient

abstract class SellerCardDataComponent(
    val platformContext: PlatformContext,
) {
    /**
     * Uses the argument rather than the constructor's platformContext property, so the caller
     * chooses which context builds the client.
     */
    fun provideHttpClient(platformContext: PlatformContext): HttpClient = createPlatformHttpClient(platformContext)

    fun provideApi(httpClient: HttpClient): SellerCardApi = SellerCardApi(httpClient)

    fun provideProfileMapper(): SellerProfileMapper = SellerProfileMapper()

    fun provideItemsMapper(profileMapper: SellerProfileMapper): SellerItemsMapper = SellerItemsMapper(profileMapper)

    fun provideRepository(
        api: SellerCardApi,
        profileMapper: SellerProfileMapper,
        itemsMapper: SellerItemsMapper,
    ): SellerCardRepository = SellerCardRepositoryImpl(
        api = api,
        profileMapper = profileMapper,
        itemsMapper = itemsMapper,
    )

    abstract val repository: SellerCardRepository
}

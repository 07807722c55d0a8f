/*
 * Wires the offer-details data layer by hand. A Ktorfit client built from the HttpClient and
 * baseUrl creates OfferDetailApi, which is combined with a new OfferDetailMapper and the
 * serverAddress into OfferDetailsRepositoryImpl. Subclasses decide how offerDetailsRepository
 * chains these provide methods.
 */
package com.syverix.offerdetails.data.di

import com.syverix.offerdetails.data.remote.api.OfferDetailApi
import com.syverix.offerdetails.data.remote.api.createOfferDetailApi
import com.syverix.offerdetails.data.remote.mapper.OfferDetailMapper
import com.syverix.offerdetails.data.repository.OfferDetailsRepositoryImpl
import com.syverix.offerdetails.domain.repository.OfferDetailsRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

abstract class DataComponent(val httpClient: HttpClient, val networkConfig: NetworkConfig) {

    abstract val offerDetailsRepository: OfferDetailsRepository

    /**
     * Takes the client and config as parameters rather than reading the fields, so callers decide
     * which instances are passed.
     */
    fun provideKtorfit(
        httpClient: HttpClient,
        networkConfig: NetworkConfig
    ): Ktorfit =
        Ktorfit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .httpClient(httpClient)
            .build()

    fun provideOfferDetailMapper(): OfferDetailMapper =
        OfferDetailMapper()

    fun provideOfferDetailApi(ktorfit: Ktorfit): OfferDetailApi =
        ktorfit.createOfferDetailApi()

    /**
     * Only serverAddress reaches the repository, while baseUrl is used solely to build Ktorfit.
     */
    fun provideOfferDetailsRepository(
        api: OfferDetailApi,
        mapper: OfferDetailMapper,
        networkConfig: NetworkConfig
    ): OfferDetailsRepository =
        OfferDetailsRepositoryImpl(api, mapper, networkConfig.serverAddress)

}

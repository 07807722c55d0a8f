/*
 * Builds the cars catalog data layer by hand. A Ktorfit instance is made from the shared HTTP
 * client and base URL, and an API is created from it. That API, a mapper holding the server
 * address and the session parameters then go into a remote repository. Subclasses choose how
 * getCarsCatalogRepository chains these providers.
 */
package com.syverix.carsmultiselect.data.di

import com.syverix.carsmultiselect.data.remote.api.CarsMultiselectApi
import com.syverix.carsmultiselect.data.remote.api.createCarsMultiselectApi
import com.syverix.carsmultiselect.data.remote.mapper.CarsCatalogMapper
import com.syverix.carsmultiselect.data.repository.CarsCatalogRemoteRepository
import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient

/**
 * The constructor values stay public so a subclass can pass them to the provider methods.
 */
abstract class DataComponent(
    val httpClient: HttpClient,
    val networkConfig: NetworkConfig,
    val sessionParams: MultiselectSessionParams,
) {
    fun provideKtorfit(httpClient: HttpClient, networkConfig: NetworkConfig): Ktorfit =
        Ktorfit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .httpClient(httpClient)
            .build()

    fun provideMapper(networkConfig: NetworkConfig): CarsCatalogMapper =
        CarsCatalogMapper(serverAddress = networkConfig.serverAddress)

    fun provideApi(ktorfit: Ktorfit): CarsMultiselectApi = ktorfit.createCarsMultiselectApi()

    fun provideRepository(
        api: CarsMultiselectApi,
        mapper: CarsCatalogMapper,
        sessionParams: MultiselectSessionParams,
    ): CarsCatalogRepository =
        CarsCatalogRemoteRepository(api = api, mapper = mapper, sessionParams = sessionParams)

    abstract fun getCarsCatalogRepository(): CarsCatalogRepository
}

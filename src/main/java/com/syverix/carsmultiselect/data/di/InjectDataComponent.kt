/*
 * Chains the DataComponent providers from Ktorfit to API to repository, adding a mapper and the
 * shared session parameters.
 */
package com.syverix.carsmultiselect.data.di

import com.syverix.carsmultiselect.domain.repository.CarsCatalogRepository
import io.ktor.client.HttpClient

class InjectDataComponent(
    httpClient: HttpClient,
    networkConfig: NetworkConfig,
    sessionParams: MultiselectSessionParams,
) : DataComponent(httpClient, networkConfig, sessionParams) {
    /**
     * Each call builds a new Ktorfit, API and mapper, and none of them is cached.
     */
    override fun getCarsCatalogRepository(): CarsCatalogRepository =
        provideRepository(
            api = provideApi(provideKtorfit(httpClient, networkConfig)),
            mapper = provideMapper(networkConfig),
            sessionParams = sessionParams,
        )
}

/*
 * Assembles the whole chain in one nested expression, from JSON config up to the repository. Each
 * call to getFuelPricesRepository builds a new client, Ktorfit, API, mapper and repository; only
 * the engine and config are shared.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import io.ktor.client.engine.HttpClientEngine

class InjectFuelPricesDataComponent(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
) : FuelPricesDataComponent(engine, networkConfig) {

    override fun getFuelPricesRepository(
    ): FuelPricesRepository = provideRepository(
        provideApi(
            ktorfit = provideKtorfit(
                httpClient = provideHttpClient(
                    engine = engine,
                    json = provideJson(
                    ),
                ),
                networkConfig = networkConfig,
            ),
        ),
        provideMapper(
        ),
        networkConfig,
    )
}

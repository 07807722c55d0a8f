/*
 * Lets callers write FuelPricesDataComponent::class.create(...) and get the concrete
 * InjectFuelPricesDataComponent behind the abstract type.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import io.ktor.client.engine.HttpClientEngine
import kotlin.reflect.KClass

fun KClass<FuelPricesDataComponent>.create(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
): FuelPricesDataComponent = InjectFuelPricesDataComponent(engine, networkConfig)

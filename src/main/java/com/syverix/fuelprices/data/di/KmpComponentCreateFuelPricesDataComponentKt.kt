/*
 * Top-level factory that hides the class-reference syntax and passes the engine and config
 * straight to the KClass create extension.
 */
package com.syverix.fuelprices.data.di

import com.syverix.fuelprices.data.network.FuelPricesNetworkConfig
import io.ktor.client.engine.HttpClientEngine

fun createFuelPricesDataComponent(
    engine: HttpClientEngine,
    networkConfig: FuelPricesNetworkConfig,
): FuelPricesDataComponent = FuelPricesDataComponent::class.create(engine, networkConfig)

package com.syverix.fuelprices.data.network

/** Настройки сетевого слоя. */
data class FuelPricesNetworkConfig(
    val baseUrl: String,
    val language: String,
)

/*
 * Builds the fuel prices API implementation from a Ktorfit instance, reusing its base URL and HTTP
 * client.
 */
package com.syverix.fuelprices.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

internal fun Ktorfit.createFuelPricesApi(): FuelPricesApi {
    val _helper = KtorfitConverterHelper(this)
    return _FuelPricesApiImpl(_baseUrl =baseUrl, _httpClient = httpClient, _helper = _helper)
}

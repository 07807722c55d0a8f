/*
 * Declares two GET calls to the fuel prices service; each sends the caller's language as
 * Accept-Language and decodes the body into a response DTO.
 */
package com.syverix.fuelprices.data.remote.api

import com.syverix.fuelprices.data.remote.dto.FuelMetaResponseDto
import com.syverix.fuelprices.data.remote.dto.FuelPricesResponseDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Header

interface FuelPricesApi {
    @GET("prices/latest")
    suspend fun getCurrentPrices(@Header("Accept-Language") language: String): FuelPricesResponseDto

    @GET("meta")
    suspend fun getMeta(@Header("Accept-Language") language: String): FuelMetaResponseDto
}

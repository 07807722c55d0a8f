/*
 * Fetches fuel price data and metadata from the remote API in the injected language and maps the
 * responses into domain models as Result values. Each method calls the API, maps the response, and
 * passes any failure through mapError, so callers only receive FuelPricesError failures.
 */
package com.syverix.fuelprices.data.repository

import com.syverix.fuelprices.data.mapper.FuelPricesMapper
import com.syverix.fuelprices.data.remote.api.FuelPricesApi
import com.syverix.fuelprices.domain.model.FuelBannerData
import com.syverix.fuelprices.domain.model.FuelMeta
import com.syverix.fuelprices.domain.model.FuelStation
import com.syverix.fuelprices.domain.model.error.FuelPricesError
import com.syverix.fuelprices.domain.repository.FuelPricesRepository
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode

class FuelPricesRepositoryImpl(
    private val api: FuelPricesApi,
    private val mapper: FuelPricesMapper,
    private val language: String,
) : FuelPricesRepository {

    /**
     * recoverCatching runs only on failure; throwing the mapped error inside it yields a failed
     * Result holding that FuelPricesError instead of the raw exception.
     */
    override suspend fun getBannerData(): Result<FuelBannerData> = runCatching {
        mapper.toBannerData(api.getCurrentPrices(language))
    }.recoverCatching { throwable ->
        throw mapError(throwable)
    }

    override suspend fun getStations(fuelType: String, district: String): Result<List<FuelStation>> = runCatching {
        // Uses the same current-prices endpoint as the banner; fuelType and district go to the
        // mapper, not to the API.
        val prices = api.getCurrentPrices(language)
        mapper.toStationListFromPrices(prices, fuelType = fuelType, district = district)
    }.recoverCatching { throwable ->
        throw mapError(throwable)
    }

    override suspend fun getMeta(): Result<FuelMeta> = runCatching {
        mapper.toMeta(api.getMeta(language))
    }.recoverCatching { throwable ->
        throw mapError(throwable)
    }

    private fun mapError(throwable: Throwable): FuelPricesError {
        // Example: a 401 ClientRequestException becomes Unauthorized, a 404 becomes
        // ServerError(404, message), and an existing FuelPricesError passes through unchanged.
        return when (throwable) {
            is ClientRequestException ->
                if (throwable.response.status == HttpStatusCode.Unauthorized) {
                    FuelPricesError.Unauthorized
                } else {
                    FuelPricesError.ServerError(throwable.response.status.value, throwable.message)
                }

            is ServerResponseException ->
                FuelPricesError.ServerError(throwable.response.status.value, throwable.message)

            is FuelPricesError -> throwable
            else -> FuelPricesError.NetworkError(throwable)
        }
    }
}

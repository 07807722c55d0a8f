/*
 * Sealed Exception hierarchy with three cases, so a when over them needs no else branch.
 */
package com.syverix.fuelprices.domain.model.error

sealed class FuelPricesError : Exception() {
    data object Unauthorized : FuelPricesError()
    data class ServerError(val httpStatus: Int, override val message: String?) : FuelPricesError()
    data class NetworkError(override val cause: Throwable?) : FuelPricesError()
}

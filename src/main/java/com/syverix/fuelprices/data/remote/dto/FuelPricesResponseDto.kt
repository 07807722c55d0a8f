/*
 * Decoded price reply; missing count or prices fall back to defaults, and count is not checked
 * against the list size.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FuelPricesResponseDto(
    val count: Int = 0,
    val prices: List<FuelPriceEntryDto> = emptyList(),
)

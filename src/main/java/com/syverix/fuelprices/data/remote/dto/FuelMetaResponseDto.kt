package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response of the meta call: the fuel types and districts the map filters offer. Missing lists
 * decode to empty ones.
 */
@Serializable
data class FuelMetaResponseDto(
    @SerialName("fuel_types") val fuelTypes: List<FuelTypeDto> = emptyList(),
    val districts: List<DistrictDto> = emptyList(),
)

/*
 * Decoded fuel type, pairing a key with a label; a missing field falls back to its default.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FuelTypeDto(
    val key: String = "",
    val label: String = "",
)

/*
 * Serializable key and label pair; absent JSON fields take the defaults.
 */
package com.syverix.fuelprices.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class DistrictDto(
    val key: String = "",
    val label: String = "",
)

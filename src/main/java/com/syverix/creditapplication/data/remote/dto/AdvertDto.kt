/*
 * Serializable advert summary; the JSON key fuel_type maps to fuelType, which is null when absent.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdvertDto(
    val id: Int,
    val title: String,
    val price: Double,
    val currency: String,
    @SerialName("fuel_type") val fuelType: Int? = null,
)

/*
 * Decodes advert stats from JSON, reading favorites_count into favoritesCount; any missing key
 * falls back to zero or null.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatsDto(
    @SerialName("favorites_count") val favoritesCount: Int = 0,
    val views: Int = 0,
    val published: String? = null
)

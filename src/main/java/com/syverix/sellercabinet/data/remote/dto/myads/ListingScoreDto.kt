/*
 * Holds a listing's score data decoded from JSON by kotlinx.serialization; every field has a
 * default, so a missing key still decodes.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent detail_locked decodes as true, and absent recommendations as an empty list.
 */
@Serializable
data class ListingScoreDto(
    val score: Int? = null,
    val potential: Int? = null,
    val grade: String? = null,
    @SerialName("price_status") val priceStatus: String? = null,
    @SerialName("detail_locked") val detailLocked: Boolean = true,
    val recommendations: List<RecommendationDto> = emptyList(),
    @SerialName("points_label") val pointsLabel: String? = null,
)

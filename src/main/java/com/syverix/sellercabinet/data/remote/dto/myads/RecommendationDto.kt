/*
 * Decodes one recommendation entry from JSON, with SerialName mapping the snake_case keys onto the
 * camelCase properties.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an entry missing any key still decodes, and callers must
 * handle each absent value.
 */
@Serializable
data class RecommendationDto(
    val key: String? = null,
    val title: String? = null,
    @SerialName("score_gain") val scoreGain: Int? = null,
    val summary: String? = null,
    @SerialName("price_comparison") val priceComparison: PriceComparisonDto? = null,
    @SerialName("current_photos") val currentPhotos: Int? = null,
    @SerialName("recommended_photos") val recommendedPhotos: Int? = null,
)

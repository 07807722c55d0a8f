/*
 * Serializable section of VAS recommendations: a title, with an item list that defaults to empty.
 */
package com.syverix.sellercabinet.data.remote.dto.vas

import kotlinx.serialization.Serializable

@Serializable
data class VasRecommendationsSectionDto(
    val title: String,
    val items: List<VasRecommendationDto> = emptyList(),
)

/*
 * Decodes one recommended action, pairing a diagnosis and its affected count with a header, a
 * highlighted advert and a call to action.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing total_affected_count decodes as 0, while id, header, top_pick and cta must be present
 * or decoding fails.
 */
@Serializable
data class RecommendedActionItemDto(
    val id: String,
    @SerialName("diagnosis_type") val diagnosisType: String? = null,
    @SerialName("total_affected_count") val totalAffectedCount: Int = 0,
    val category: String = "",
    val header: RecommendationHeaderDto,
    @SerialName("top_pick") val topPick: RecommendationTopPickDto,
    val cta: RecommendationCtaDto,
)

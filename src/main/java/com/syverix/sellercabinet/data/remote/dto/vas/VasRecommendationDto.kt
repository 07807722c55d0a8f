/*
 * Describes one recommended service for an ad, pairing the service type and display text with an
 * embedded ad preview decoded from snake_case JSON keys.
 */
package com.syverix.sellercabinet.data.remote.dto.vas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if ad_id, recommended_vas_type, recommendation_text or ad_preview is absent,
 * while a missing service_name, position_after_index or recommendation_icon decodes to null.
 */
@Serializable
data class VasRecommendationDto(
    @SerialName("ad_id") val adId: Long,
    @SerialName("recommended_vas_type") val recommendedVasType: String,
    @SerialName("service_name") val serviceName: String? = null,
    @SerialName("position_after_index") val positionAfterIndex: Int? = null,
    @SerialName("recommendation_text") val recommendationText: String,
    @SerialName("recommendation_icon") val recommendationIcon: String? = null,
    @SerialName("ad_preview") val adPreview: AdPreviewDto,
)

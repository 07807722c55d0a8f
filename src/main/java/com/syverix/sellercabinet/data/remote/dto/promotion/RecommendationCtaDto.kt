/*
 * Models one call-to-action of a promotion recommendation, decoded from JSON with
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only label and service_name must be present; any other missing key decodes to null or an empty
 * ad ID list.
 */
@Serializable
data class RecommendationCtaDto(
    val label: String,
    @SerialName("service_type") val serviceType: String? = null,
    @SerialName("service_name") val serviceName: String,
    @SerialName("ad_ids") val adIds: List<Long> = emptyList(),
    @SerialName("secondary_label") val secondaryLabel: String? = null,
)

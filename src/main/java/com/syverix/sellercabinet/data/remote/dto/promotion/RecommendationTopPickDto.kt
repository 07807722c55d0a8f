/*
 * Describes one advert singled out by a recommendation, decoded from snake_case JSON fields.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only listing_title and advert_id must be present; a missing image, hint or chip colour decodes
 * as null.
 */
@Serializable
data class RecommendationTopPickDto(
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("outcome_hint") val outcomeHint: String? = null,
    @SerialName("listing_title") val listingTitle: String,
    @SerialName("advert_id") val advertId: Long,
    @SerialName("diagnosis_chip_color_hex") val diagnosisChipColorHex: String? = null,
)

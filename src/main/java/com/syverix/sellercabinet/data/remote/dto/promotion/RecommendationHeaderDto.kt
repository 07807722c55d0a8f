/*
 * Models the header of a promotion recommendation, decoded from JSON with kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing icon or icon_color_hex decodes to null, but a missing category_label or counter_label
 * makes decoding fail.
 */
@Serializable
data class RecommendationHeaderDto(
    val icon: String? = null,
    @SerialName("icon_color_hex") val iconColorHex: String? = null,
    @SerialName("category_label") val categoryLabel: String,
    @SerialName("counter_label") val counterLabel: String,
)

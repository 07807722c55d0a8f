/*
 * Holds optional heading texts for the recommended-actions block.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing title decodes as empty text; missing subtitle as null.
 */
@Serializable
data class RecommendedActionsUiTextsDto(
    @SerialName("section_title") val sectionTitle: String = "",
    @SerialName("section_subtitle") val sectionSubtitle: String? = null,
)

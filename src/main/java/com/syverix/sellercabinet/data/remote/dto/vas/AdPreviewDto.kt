/*
 * Holds one ad's id, title, price text and optional image link, as decoded by
 * kotlinx.serialization.
 */
package com.syverix.sellercabinet.data.remote.dto.vas

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A JSON object without image_url decodes with imageUrl null, and price stays a string.
 */
@Serializable
data class AdPreviewDto(
    val id: Long,
    val title: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val price: String,
)

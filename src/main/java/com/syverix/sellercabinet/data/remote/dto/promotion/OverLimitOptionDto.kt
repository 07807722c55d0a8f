/*
 * Serializable over-limit option; priceFormatted reads the price_formatted JSON key and is null
 * when that key is missing.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverLimitOptionDto(
    val id: String,
    val label: String,
    val description: String,
    @SerialName("price_formatted") val priceFormatted: String? = null,
)

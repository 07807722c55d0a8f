/*
 * Serializable promotion entry; type, label and color are required, and expires is null when
 * absent.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.Serializable

@Serializable
data class AdPromotionDto(
    val type: String,
    val label: String,
    val color: String,
    val expires: String? = null,
)

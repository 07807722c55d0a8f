/*
 * Serializable price comparison whose snake_case JSON keys map to camelCase properties; every
 * field has a default, so any of them may be missing from the payload.
 */
package com.syverix.sellercabinet.data.remote.dto.myads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing numeric fields decode as null rather than zero.
 */
@Serializable
data class PriceComparisonDto(
    @SerialName("above_market_pct") val aboveMarketPct: Long? = null,
    val currency: String = "",
    val current: Double? = null,
    @SerialName("recommended_min") val recommendedMin: Double? = null,
    @SerialName("recommended_max") val recommendedMax: Double? = null,
    val histogram: List<HistogramBinDto>? = null,
    val advice: String? = null,
)

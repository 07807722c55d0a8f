/*
 * Serializable price data: current value, recommended min/max, histogram bins and advice. Every
 * property has a default, so kotlinx.serialization decodes input that omits any field.
 */
package com.syverix.sellercabinet.domain.model.myads

import kotlinx.serialization.Serializable

@Serializable
data class PriceComparison(
    val aboveMarketPct: Long? = null,
    val currency: String = "",
    val current: Double? = null,
    val recommendedMin: Double? = null,
    val recommendedMax: Double? = null,
    val histogram: List<HistogramBin>? = null,
    val advice: String? = null,
)

/*
 * Carries one keyed, titled recommendation with its score gain, plus an optional summary, price
 * comparison and photo counts.
 */
package com.syverix.sellercabinet.domain.model.myads

import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so kotlinx decoding accepts input that lacks them.
 */
@Serializable
data class ScoreRecommendation(
    val key: String,
    val title: String,
    val scoreGain: Int,
    val summary: String? = null,
    val priceComparison: PriceComparison? = null,
    val currentPhotos: Int? = null,
    val recommendedPhotos: Int? = null,
)

/*
 * Holds a listing's score, potential, grade, price status and recommendations.
 */
package com.syverix.sellercabinet.domain.model.myads

import kotlinx.serialization.Serializable

/**
 * Defaults let recommendations and pointsLabel be absent from serialized input.
 */
@Serializable
data class ListingScore(
    val score: Int,
    val potential: Int,
    val grade: ScoreGrade,
    val priceStatus: String,
    val detailLocked: Boolean,
    val recommendations: List<ScoreRecommendation> = emptyList(),
    val pointsLabel: String? = null,
)

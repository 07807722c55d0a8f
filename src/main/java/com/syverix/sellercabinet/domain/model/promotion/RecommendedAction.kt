/*
 * Pairs a diagnosis type with its header, top pick and call to action.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class RecommendedAction(
    val id: String,
    val diagnosisType: RecommendationDiagnosisType,
    val header: RecommendationHeader,
    val topPick: RecommendationTopPick,
    val cta: RecommendationCta,
)

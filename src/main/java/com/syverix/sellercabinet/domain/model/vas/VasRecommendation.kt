/*
 * Pairs an ad with a suggested service type, its display texts and preview card.
 */
package com.syverix.sellercabinet.domain.model.vas

data class VasRecommendation(
    val adId: Long,
    val recommendedVasType: String,
    val serviceName: String,
    val recommendationText: String,
    val adPreview: AdPreview,
)

package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation

/**
 * Params for the price fix screen. [uiTexts] and [adImageUrl] are supplied by the caller.
 */
data class ScorePriceFixParams(
    val adId: Long,
    val recommendation: ScoreRecommendation,
    val uiTexts: Map<String, String>,
    val adImageUrl: String?,
)

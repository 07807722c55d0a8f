/*
 * These are the inputs the promo screen opens with; the view model copies all four into its state
 * when it is created.
 */
package com.syverix.sellercabinet.ui.screen.score

data class ScoreVipPromoParams(
    val adId: Long,
    val fixKey: String,
    val arm: String?,
    val uiTexts: Map<String, String>,
)

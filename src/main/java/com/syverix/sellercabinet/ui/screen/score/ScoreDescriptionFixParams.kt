/*
 * Screen inputs: the ad id to fix and UI texts keyed by string.
 */
package com.syverix.sellercabinet.ui.screen.score

data class ScoreDescriptionFixParams(
    val adId: Long,
    val uiTexts: Map<String, String>,
)

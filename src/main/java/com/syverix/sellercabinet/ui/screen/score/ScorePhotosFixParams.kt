/*
 * Inputs for opening the photos-fix screen: the ad id and its text map.
 */
package com.syverix.sellercabinet.ui.screen.score

data class ScorePhotosFixParams(
    val adId: Long,
    val uiTexts: Map<String, String>,
)

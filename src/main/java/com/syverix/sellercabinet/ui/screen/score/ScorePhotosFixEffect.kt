/*
 * Navigation outcomes for the photos-fix screen: go back, or report the saved ad.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScorePhotosFixEffect {
    data object NavigateBack : ScorePhotosFixEffect()
    data class Saved(val adId: Long) : ScorePhotosFixEffect()
}

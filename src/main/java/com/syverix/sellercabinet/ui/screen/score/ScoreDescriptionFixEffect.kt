/*
 * Outcomes of the description fix screen: saved for an ad id, or back.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScoreDescriptionFixEffect {
    data class Saved(val adId: Long) : ScoreDescriptionFixEffect()
    data object NavigateBack         : ScoreDescriptionFixEffect()
}

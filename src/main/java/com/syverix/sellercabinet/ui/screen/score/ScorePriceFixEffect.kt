/*
 * Effects the price-fix screen emits: saved with ad id, or back.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScorePriceFixEffect {
    data class Saved(val adId: Long) : ScorePriceFixEffect()
    data object NavigateBack : ScorePriceFixEffect()
}

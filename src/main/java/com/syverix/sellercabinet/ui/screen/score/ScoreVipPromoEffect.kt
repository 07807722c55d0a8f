package com.syverix.sellercabinet.ui.screen.score

/**
 * Navigation effects of the VIP promo screen. ContinueToPricing carries the routing data.
 */
sealed class ScoreVipPromoEffect {
    data object NavigateBack : ScoreVipPromoEffect()
    /** The seller chose to continue; carries [adId]/[fixKey]/[arm] so the caller can route the price fix. */
    data class ContinueToPricing(val adId: Long, val fixKey: String, val arm: String?) :
        ScoreVipPromoEffect()
}

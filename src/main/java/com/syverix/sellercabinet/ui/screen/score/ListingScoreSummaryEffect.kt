/*
 * Defines a closed set of one-off outcomes, so a `when` over it must cover all seven cases; every
 * case but NavigateBack carries the ad id plus the data its follow-up view needs.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.myads.ScoreRecommendation
import com.syverix.sellercabinet.domain.model.promotion.WalletService

sealed class ListingScoreSummaryEffect {
    data class ShowPriceFix(
        val adId: Long,
        val recommendation: ScoreRecommendation,
        val uiTexts: Map<String, String>,
        val adImageUrl: String?,
    ) : ListingScoreSummaryEffect()
    data class ShowPhotosFix(
        val adId: Long,
        val uiTexts: Map<String, String>,
    ) : ListingScoreSummaryEffect()
    data class ShowDescriptionFix(
        val adId: Long,
        val uiTexts: Map<String, String>,
    ) : ListingScoreSummaryEffect()
    /**
     * arm defaults to null, so a caller that leaves it out must pass uiTexts by name.
     */
    data class ShowVipPromo(
        val adId: Long,
        val fixKey: String,
        val arm: String? = null,
        val uiTexts: Map<String, String>,
    ) : ListingScoreSummaryEffect()
    /**
     * arm is nullable but has no default here, unlike ShowVipPromo, so every caller must state it.
     */
    data class ShowTariffPricing(
        val adId: Long,
        val fixKey: String,
        val arm: String?,
        val serviceType: String,
        val serviceName: String,
    ) : ListingScoreSummaryEffect()
    data class ShowPaywallOptions(
        val adId: Long,
        val fixKey: String,
        val arm: String?,
        val options: List<WalletService>,
    ) : ListingScoreSummaryEffect()
    /**
     * A single shared instance that carries no ad id.
     */
    data object NavigateBack : ListingScoreSummaryEffect()
}

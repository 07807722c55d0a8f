/*
 * One-shot navigation commands for the promotion selection screen, where each subclass carries the
 * arguments its destination needs. SelectPromotionNavigationManager is typed to these effects.
 */
package com.syverix.sellercabinet.ui.screen.promotion

sealed class SelectPromotionEffect {
    data class NavigateToPackageApply(val packageId: Long) : SelectPromotionEffect()

    data class NavigateToWalletApply(val serviceType: String) : SelectPromotionEffect()

    data class NavigateToWalletApplyFromRecommendation(
        val serviceType: String,
        val recommendationId: String
    ) : SelectPromotionEffect()

    /**
     * Carries the wallet balance both as a raw Double and as preformatted text, along with the ids
     * of the selected ads.
     */
    data class NavigateToWalletPricingFromRecommendation(
        val serviceType: String,
        val serviceName: String,
        val selectedAdIds: List<Long>,
        val walletBalance: Double,
        val walletBalanceFormatted: String
    ) : SelectPromotionEffect()

    data object NavigateBack : SelectPromotionEffect()
}

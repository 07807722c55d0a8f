/*
 * Defines the one-shot effects the wallet pricing step can emit.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

sealed interface WalletPricingEffect {
    data object Dismiss : WalletPricingEffect
    data class NavigateToWallet(val amount: String) : WalletPricingEffect
    /**
     * PurchaseMeta does not implement WalletPricingEffect and only travels inside ShowSuccess.
     */
    data class PurchaseMeta(val adId: Long, val payValue: Double, val periodDays: Int)
    data class ShowSuccess(val message: String, val purchaseMeta: PurchaseMeta?) : WalletPricingEffect
}

/*
 * Describes the one-off effects the Wallet Apply screen emits: moving to pricing, ad details or
 * back, opening a sort sheet, and showing a success message.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.filters.SortOption

/**
 * One-time side effects for Wallet Apply screen
 */
sealed interface WalletApplyEffect {
    /**
     * Carries the balance both as a number and as display text; source is optional and defaults to
     * null.
     */
    data class NavigateToPricing(
        val serviceType: String,
        val serviceName: String,
        val selectedAdIds: List<Long>,
        val walletBalance: Double,
        val walletBalanceFormatted: String,
        val source: String? = null
    ) : WalletApplyEffect

    data class NavigateToAdDetails(val adId: Long) : WalletApplyEffect
    data object NavigateBack : WalletApplyEffect
    data class ShowSortSheet(
        val sortOptions: List<SortOption>,
        val selectedSortKey: String?,
        val title: String
    ) : WalletApplyEffect

    data class ShowSuccess(val message: String) : WalletApplyEffect
}

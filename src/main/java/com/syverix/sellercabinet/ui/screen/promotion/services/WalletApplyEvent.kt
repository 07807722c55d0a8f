/*
 * User actions for the Wallet Apply screen: loading and paging ads, selecting one or all, sorting,
 * proceeding to pricing and navigating.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

/**
 * User events for Wallet Apply screen
 */
sealed interface WalletApplyEvent {
    data object LoadWalletAds : WalletApplyEvent
    /**
     * Ads are keyed by a Long id, matching the ids in the effects.
     */
    data class ToggleAdSelection(val adId: Long) : WalletApplyEvent
    data object ToggleSelectAll : WalletApplyEvent
    data object ProceedToPricing : WalletApplyEvent
    data class NavigateToAdDetails(val adId: Long) : WalletApplyEvent
    data object NavigateBack : WalletApplyEvent
    data class SetSort(val sortKey: String) : WalletApplyEvent
    data object ShowSortSheet : WalletApplyEvent
    data object LoadMore : WalletApplyEvent
}

package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.promotion.WalletService

/**
 * Sealed, so a when over these events must cover Select and Dismiss.
 */
sealed interface PaywallOptionsEvent {
    /** A paid option was tapped. */
    data class Select(val option: WalletService) : PaywallOptionsEvent

    /** Closed without selecting an option. */
    data object Dismiss : PaywallOptionsEvent
}

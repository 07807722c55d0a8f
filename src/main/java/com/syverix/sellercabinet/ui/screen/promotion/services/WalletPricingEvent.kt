/*
 * Closed set of events that a wallet pricing screen can receive; only SelectPeriod carries data (a
 * PricingPeriod), and all others are parameterless singletons.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod

sealed interface WalletPricingEvent {
    data object LoadPricing : WalletPricingEvent
    data class SelectPeriod(val period: PricingPeriod) : WalletPricingEvent
    data object Pay : WalletPricingEvent
    data object Dismiss : WalletPricingEvent
    data object Cancel : WalletPricingEvent
    data object Retry : WalletPricingEvent
    data object TopUpWallet : WalletPricingEvent
}

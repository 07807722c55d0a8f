package com.syverix.sellercabinet.ui.screen.promotion.services

/**
 * Contract for Wallet Apply screen parameters
 */
data class WalletApplyParams(
    val serviceType: String,
    val recommendationId: String?
)

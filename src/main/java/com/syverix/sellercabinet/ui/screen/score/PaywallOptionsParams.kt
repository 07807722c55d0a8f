package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.promotion.WalletService

/**
 * Entry params for the paywall-options sheet: the ad, the fix context and the paid options to render.
 */
data class PaywallOptionsParams(
    val adId: Long,
    val fixKey: String,
    val arm: String?,
    val options: List<WalletService>,
)

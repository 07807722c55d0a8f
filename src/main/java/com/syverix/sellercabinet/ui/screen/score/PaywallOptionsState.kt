/*
 * Holds the services offered in the sheet; by default the list is empty.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class PaywallOptionsState(
    val options: List<WalletService> = emptyList(),
)

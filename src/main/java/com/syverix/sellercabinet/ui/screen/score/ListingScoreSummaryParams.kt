/*
 * Bundles the ListingScoreSummaryItem list with a string-to-string text map, and optionally an
 * experiment arm, an initial ad id and WalletService paywall options, which default to null, null
 * and an empty list.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class ListingScoreSummaryParams(
    val items: List<ListingScoreSummaryItem>,
    val uiTexts: Map<String, String>,
    val experimentArm: String? = null,
    val initialAdId: Long? = null,
    val paywallOptions: List<WalletService> = emptyList(),
)

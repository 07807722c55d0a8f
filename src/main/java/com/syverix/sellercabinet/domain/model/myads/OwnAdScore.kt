/*
 * Bundles an optional listing score with UI texts and paywall options; each defaults to null or
 * empty.
 */
package com.syverix.sellercabinet.domain.model.myads

import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class OwnAdScore(
    val score: ListingScore? = null,
    val uiTexts: Map<String, String> = emptyMap(),
    val paywallOptions: List<WalletService> = emptyList(),
)

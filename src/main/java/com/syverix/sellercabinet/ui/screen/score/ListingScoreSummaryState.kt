/*
 * Holds the immutable summary screen state and derives which page opens first from the requested
 * ad id.
 */
package com.syverix.sellercabinet.ui.screen.score

import com.syverix.sellercabinet.domain.model.promotion.WalletService

data class ListingScoreSummaryState(
    val items: List<ListingScoreSummaryItem> = emptyList(),
    val uiTexts: Map<String, String> = emptyMap(),
    val experimentArm: String? = null,
    val initialAdId: Long? = null,
    val paywallOptions: List<WalletService> = emptyList(),
) {
    /**
     * No matching item, such as an unknown id, gives -1, which is raised to page 0.
     */
    val initialPage: Int
        get() = items
            .indexOfFirst { it.adId == initialAdId }
            .coerceAtLeast(0)

    companion object
}

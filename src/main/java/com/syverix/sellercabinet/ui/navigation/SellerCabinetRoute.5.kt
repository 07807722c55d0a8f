package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Only groups the nested route types; it holds no state of its own.
 */
class SellerCabinetRoute {
    /**
     * arm may be left out; it then defaults to null.
     */
    @Serializable
    data class ScoreVipPromo(
        val adId: Long,
        val fixKey: String,
        val arm: String? = null,
        val uiTextsJson: String,
    )

    @Serializable
    data object SelectPromotion

    @Serializable
    data object SortSheet

    @Serializable
    data object StatusSheet

    @Serializable
    data class WalletApply(
        val serviceType: String,
        val recommendationId: String? = null,
    )
}

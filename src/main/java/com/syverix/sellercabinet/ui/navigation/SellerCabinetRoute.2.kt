package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

sealed class SellerCabinetRoute {

    /**
     * Carries no arguments, so one shared instance serves every visit.
     */
    @Serializable
    data object MyAds

    @Serializable
    data object LocationSheet

    /**
     * Listing Score summary. Items, UI texts and paywall options are passed as JSON strings.
     */
    @Serializable
    data class ListingScoreSummary(
        val itemsJson: String,
        val uiTextsJson: String,
        val experimentArm: String? = null,
        val initialAdId: Long? = null,
        /** Paywall options as a JSON array. */
        val paywallOptionsJson: String = "[]",
    )

    /**
     * Additional filters; the filter parameters are passed as a JSON string.
     */
    @Serializable
    data class MoreFilters(
        val paramsJson: String,
    )
}

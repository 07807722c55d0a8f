package com.syverix.sellercabinet.ui.navigation

import kotlinx.serialization.Serializable

class SellerCabinetRoute {

    /**
     * Every field is serialized, so each must keep a kotlinx-serializable type.
     */
    @Serializable
    data class WalletPricing(
        val serviceType: String,
        val serviceName: String,
        val selectedAdIds: List<Long>,
        val walletBalance: Double,
        val walletBalanceFormatted: String,
        val source: String? = null,
        val successMessageTemplate: String? = null,
    )
}

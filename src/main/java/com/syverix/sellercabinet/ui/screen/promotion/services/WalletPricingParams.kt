/*
 * Holds the service identity, the chosen ad ids and the wallet balance both raw and preformatted;
 * source and template default to null.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

data class WalletPricingParams(
    val serviceType: String,
    val serviceName: String,
    val selectedAdIds: List<Long>,
    val walletBalance: Double,
    val walletBalanceFormatted: String,
    val source: String? = null,
    val successMessageTemplate: String? = null
)

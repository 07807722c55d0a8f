/*
 * Holds the optional texts for a pricing sheet; every field is nullable and defaults to null, so
 * any subset can be supplied.
 */
package com.syverix.sellercabinet.domain.model

data class SheetPricingTexts(
    val title: String? = null,
    val subtitle: String? = null,
    val discountLabel: String? = null,
    val rowAdsCount: String? = null,
    val rowDuration: String? = null,
    val rowBalance: String? = null,
    val rowTotal: String? = null,
    val buttonPay: String? = null,
    val buttonTopup: String? = null,
    val insufficientFundsMessage: String? = null,
)

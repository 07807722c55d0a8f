/*
 * Bundles number separators, decimal place count and currency symbol placement, with no
 * validation.
 */
package com.syverix.sellercabinet.domain.model

data class NumberFormat(
    val thousandsSeparator: String,
    val decimalSeparator: String,
    val decimalPlaces: Int,
    val currencySymbol: String,
    val currencyPosition: String,
)

/*
 * Thousands and decimal separators plus a decimal-place count for formatting numbers.
 */
package com.syverix.creditapplication.domain.model

data class NumberFormat(
    val thousandsSeparator: String,
    val decimalSeparator: String,
    val decimalPlaces: Int
)

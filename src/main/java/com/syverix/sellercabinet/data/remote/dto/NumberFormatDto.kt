package com.syverix.sellercabinet.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Number formatting configuration for display.
 *
 * Defines how numbers should be formatted (separators, symbols, decimal places).
 */
@Serializable
data class NumberFormatDto(
    @SerialName("thousands_separator")
    val thousandsSeparator: String? = null,
    @SerialName("decimal_separator")
    val decimalSeparator: String? = null,
    @SerialName("decimal_places")
    val decimalPlaces: Int? = null,
    @SerialName("currency_symbol")
    val currencySymbol: String? = null,
    @SerialName("currency_position")
    val currencyPosition: String? = null,
)

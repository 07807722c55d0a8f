/*
 * Serializable number format: thousands and decimal separator strings and a decimal place count,
 * read from snake_case JSON keys.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NumberFormatDto(
    @SerialName("thousands_separator") val thousandsSeparator: String,
    @SerialName("decimal_separator") val decimalSeparator: String,
    @SerialName("decimal_places") val decimalPlaces: Int,
)

/*
 * Carries one currency record decoded from JSON with kotlinx.serialization.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys is_default and exchange_rate are snake_case, and a missing exchange_rate decodes
 * as null.
 */
@Serializable
data class CurrencyDto(
    val id: Int,
    val code: String,
    val name: String,
    val symbol: String,
    val rate: Int,
    @SerialName("is_default")
    val isDefault: Boolean,
    @SerialName("exchange_rate")
    val exchangeRate: Double? = null
)

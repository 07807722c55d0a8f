/*
 * Carries one tariff decoded by kotlinx.serialization, with @SerialName mapping snake_case JSON
 * keys onto camelCase properties.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as null, or false for isDefault, instead of failing.
 */
@Serializable
data class TariffDto(
    val id: Long? = null,
    val days: Int? = null,
    @SerialName("days_str") val daysStr: String? = null,
    @SerialName("base_price") val basePrice: Double? = null,
    @SerialName("to_pay") val toPay: Double? = null,
    @SerialName("discount_percent") val discountPercent: Int? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
    @SerialName("to_pay_str") val toPayStr: String? = null,
    @SerialName("base_price_str") val basePriceStr: String? = null
)

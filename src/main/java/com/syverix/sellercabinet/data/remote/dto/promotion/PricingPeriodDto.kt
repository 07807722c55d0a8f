/*
 * Describes one pricing option decoded from JSON, with snake_case keys mapped through SerialName
 * annotations.
 */
package com.syverix.sellercabinet.data.remote.dto.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The discount fields are null and isDefault is false when absent, while a missing days, label,
 * total or total_formatted key fails decoding.
 */
@Serializable
data class PricingPeriodDto(
    val days: Int,
    val label: String,
    val total: Double,
    @SerialName("total_formatted") val totalFormatted: String,
    @SerialName("discount_percent") val discountPercent: Int? = null,
    @SerialName("original_total") val originalTotal: Double? = null,
    @SerialName("original_total_formatted") val originalTotalFormatted: String? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
)

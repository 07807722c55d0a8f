/*
 * One duration in days, with its total as a number and as text, plus discount and original-total
 * values that may be null.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class PricingPeriod(
    val days: Int,
    val label: String,
    val total: Double,
    val totalFormatted: String,
    val discountPercent: Int?,
    val originalTotal: Double?,
    val originalTotalFormatted: String?,
    val isDefault: Boolean,
)

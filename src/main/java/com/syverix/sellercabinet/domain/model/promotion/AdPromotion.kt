/*
 * Pairs a promotion type with its label, color string and optional expiry text.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class AdPromotion(
    val type: PromotionType,
    val label: String,
    val color: String,
    val expires: String?,
)

/*
 * Holds a header's icon, an optional hex color string, a category label and a counter label.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class RecommendationHeader(
    val icon: RecommendationIcon,
    val iconColorHex: String?,
    val categoryLabel: String,
    val counterLabel: String,
)

package com.syverix.publishpromo.domain.model

/**
 * Compact chip rendered next to the tier title. Carries an [icon] and a short [label].
 */
data class TierHighlight(
    val icon: String,
    val label: String,
)

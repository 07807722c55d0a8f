/*
 * Holds a promotion's type, label and color, all as non-null strings.
 */
package com.syverix.seller.card.domain.model

data class Promotion(
    val type: String,
    val label: String,
    val color: String,
)

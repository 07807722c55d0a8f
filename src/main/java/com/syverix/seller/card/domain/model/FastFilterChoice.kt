/*
 * Pairs a display label with its value for one filter choice.
 */
package com.syverix.seller.card.domain.model

data class FastFilterChoice(
    val label: String,
    val value: String,
)

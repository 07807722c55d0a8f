/*
 * Pairs a label with a value as one non-null portfolio entry.
 */
package com.syverix.seller.card.domain.model

data class PortfolioItem(
    val label: String,
    val value: String,
)

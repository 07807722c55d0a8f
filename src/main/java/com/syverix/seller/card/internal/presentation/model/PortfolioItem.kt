/*
 * Holds one label and value pair for a portfolio entry.
 */
package com.syverix.seller.card.internal.presentation.model

data class PortfolioItem(
    val label: String,
    val value: String
)

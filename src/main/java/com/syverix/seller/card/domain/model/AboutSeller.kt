/*
 * Groups a seller's list of label-value portfolio items with an optional description block.
 */
package com.syverix.seller.card.domain.model

data class AboutSeller(
    val portfolio: List<PortfolioItem>,
    val description: Description?,
)

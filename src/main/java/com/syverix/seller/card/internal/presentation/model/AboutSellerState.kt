/*
 * Holds the about tab's immutable state; by default nothing is loading and the portfolio,
 * description, location and texts are empty or null.
 */
package com.syverix.seller.card.internal.presentation.model

import com.syverix.seller.card.domain.model.AboutTabTexts

data class AboutSellerState(
    val isLoading: Boolean = false,
    val portfolioItems: List<PortfolioItem> = emptyList(),
    val description: String? = null,
    val locationTitle: String? = null,
    val locationSubtitle: String? = null,
    val aboutTabTexts: AboutTabTexts? = null
)

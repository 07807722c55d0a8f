/*
 * Optional labels for the seller items tab, any of which may be null.
 */
package com.syverix.seller.card.domain.model

data class SellerItemsTabTexts(
    val emptyTitle: String?,
    val emptySubtitle: String?,
    val featuredBadge: String?,
    val filterSettingsLabel: String?
)

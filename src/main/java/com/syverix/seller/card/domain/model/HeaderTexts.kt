/*
 * Holds optional since and reviews label texts for a header.
 */
package com.syverix.seller.card.domain.model

data class HeaderTexts(
    val sinceLabel: String?,
    val reviewsLabel: String?,
)

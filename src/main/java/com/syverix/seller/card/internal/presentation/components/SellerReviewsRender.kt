/*
 * Flags for showing the rating tag and label; isHidden when both are off.
 */
package com.syverix.seller.card.internal.presentation.components

internal data class SellerReviewsRender(
    val showRatingTag: Boolean,
    val showLabel: Boolean,
) {
    val isHidden: Boolean get() = !showRatingTag && !showLabel
}

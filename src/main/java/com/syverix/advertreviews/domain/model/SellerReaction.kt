/*
 * Immutable value tying a ReactionType and text to a review through reviewId.
 */
package com.syverix.advertreviews.domain.model

data class SellerReaction(
    val reviewId: Int,
    val type: ReactionType,
    val text: String
)

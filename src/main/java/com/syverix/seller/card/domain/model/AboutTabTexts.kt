/*
 * Holds optional read-more and read-less captions for expanding and collapsing text.
 */
package com.syverix.seller.card.domain.model

data class AboutTabTexts(
    val readMore: String?,
    val readLess: String?,
)

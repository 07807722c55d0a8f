/*
 * Groups optional content-description strings for the toolbar's back, favorite and share controls.
 */
package com.syverix.seller.card.domain.model

data class ToolbarTexts(
    val backContentDescription: String?,
    val favoriteContentDescription: String?,
    val shareContentDescription: String?
)

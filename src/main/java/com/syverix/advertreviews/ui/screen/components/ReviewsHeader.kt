/*
 * Holds a header's title, subtitle and an optional avatar URL.
 */
package com.syverix.advertreviews.ui.screen.components

data class ReviewsHeader(
    val title: String,
    val subtitle: String,
    val avatarUrl: String?,
)

/*
 * Immutable set of strings; helpButtonText and helpButtonUrl default to null when omitted.
 */
package com.syverix.advertreviews.domain.model

data class ReviewsInfoSheet(
    val title: String,
    val description: String,
    val closeButtonText: String,
    val helpButtonText: String? = null,
    val helpButtonUrl: String? = null
)

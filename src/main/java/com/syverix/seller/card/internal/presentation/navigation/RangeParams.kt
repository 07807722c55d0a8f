/*
 * Holds a slug, title, optional unit, from/to strings with placeholders, and apply/reset labels as
 * one serializable value.
 */
package com.syverix.seller.card.internal.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Only unit has a default, so decoding fails if any other field is missing.
 */
@Serializable
data class RangeParams(
    val slug: String,
    val title: String,
    val unit: String? = null,
    val from: String,
    val to: String,
    val fromPlaceholder: String,
    val toPlaceholder: String,
    val applyText: String,
    val resetText: String,
)

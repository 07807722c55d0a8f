/*
 * Immutable value holding favorites and view counts plus a published string.
 */
package com.syverix.advertdetails.domain.model.common

data class Stats(
    val favoritesCount: Int,
    val views: Int,
    val published: String,
)

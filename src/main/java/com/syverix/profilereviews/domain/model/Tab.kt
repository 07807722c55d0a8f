/*
 * Pairs a tab's display title with its type string.
 */
package com.syverix.profilereviews.domain.model

data class Tab(
    val title: String,
    val type: String
)

/*
 * Pairs a sort key with the label shown for it.
 */
package com.syverix.advertreviews.domain.model

data class SortingOption(
    val key: String,
    val label: String,
)

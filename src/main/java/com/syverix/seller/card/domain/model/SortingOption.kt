/*
 * Pairs a sort key with the label shown for that sorting choice.
 */
package com.syverix.seller.card.domain.model

data class SortingOption(
    val key: String,
    val label: String
)

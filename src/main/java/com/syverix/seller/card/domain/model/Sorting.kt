/*
 * Holds an optional current sort value together with the list of available sorting choices.
 */
package com.syverix.seller.card.domain.model

data class Sorting(
    val current: String?,
    val options: List<SortingOption>
)

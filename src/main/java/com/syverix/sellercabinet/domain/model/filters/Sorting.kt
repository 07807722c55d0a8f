/*
 * Serializable sorting state: the current selection plus the list of available options.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class Sorting(
    val current: String,
    val options: List<SortOption>
)

/*
 * Serializable sort choice pairing a key with its display label.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class SortOption(
    val key: String,
    val label: String,
    val isDefault: Boolean = false
)

/*
 * Pairs a sort option's key with its display label, decoded from JSON.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class SortOptionDto(
    val key: String,
    val label: String,
)

/*
 * Holds the current sort key together with the list of sort options; both must be present when
 * decoding.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class SortingDto(
    val current: String,
    val options: List<SortOptionDto>,
)

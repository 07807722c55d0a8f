/*
 * One filter option decoded from JSON; both key and label must be present.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterOptionDto(
    val key: String,
    val label: String,
)

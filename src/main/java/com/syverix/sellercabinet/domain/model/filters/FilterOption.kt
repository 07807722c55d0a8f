/*
 * Serializable key and label pair; both are required when decoding, having no defaults.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterOption(
    val key: String,
    val label: String
)

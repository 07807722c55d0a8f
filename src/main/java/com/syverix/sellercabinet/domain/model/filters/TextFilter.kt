/*
 * Serializable value pairing a filter's label with its placeholder text.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both keys.
 */
@Serializable
data class TextFilter(
    val label: String,
    val placeholder: String,
)

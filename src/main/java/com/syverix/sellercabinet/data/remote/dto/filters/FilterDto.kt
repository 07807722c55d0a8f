/*
 * One decoded filter: label and options must be present in the JSON, while placeholder may be
 * absent and becomes null.
 */
package com.syverix.sellercabinet.data.remote.dto.filters

import kotlinx.serialization.Serializable

@Serializable
data class FilterDto(
    val label: String,
    val placeholder: String? = null,
    val options: List<FilterOptionDto>,
)

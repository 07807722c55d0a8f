/*
 * Serializable holder for optional label and placeholder text; options default to an empty list
 * when absent.
 */
package com.syverix.sellercabinet.domain.model.filters

import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    val label: String? = null,
    val placeholder: String? = null,
    val options: List<FilterOption> = emptyList()
)

/*
 * Describes one option by id, label and description, with a price string that may be null.
 */
package com.syverix.sellercabinet.domain.model.promotion

data class OverLimitOption(
    val id: String,
    val label: String,
    val description: String,
    val priceFormatted: String?,
)

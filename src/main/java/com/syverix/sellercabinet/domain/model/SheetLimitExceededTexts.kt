/*
 * Immutable pair of required strings; neither has a default value.
 */
package com.syverix.sellercabinet.domain.model

data class SheetLimitExceededTexts(
    val title: String,
    val subtitle: String,
)

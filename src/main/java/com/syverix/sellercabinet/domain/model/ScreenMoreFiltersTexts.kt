/*
 * Serializable holder for a title and apply and reset button labels.
 */
package com.syverix.sellercabinet.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenMoreFiltersTexts(
    val title: String,
    val buttonApply: String,
    val buttonReset: String,
)

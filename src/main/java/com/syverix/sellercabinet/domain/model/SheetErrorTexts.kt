/*
 * Immutable bundle of four required, non-null strings with no defaults.
 */
package com.syverix.sellercabinet.domain.model

data class SheetErrorTexts(
    val title: String,
    val message: String,
    val buttonRetry: String,
    val buttonCancel: String,
)

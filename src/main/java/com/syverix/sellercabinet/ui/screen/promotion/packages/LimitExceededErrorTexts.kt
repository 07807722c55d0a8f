/*
 * Carries four serializable strings: a title, a message, and labels for retry and cancel buttons.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import kotlinx.serialization.Serializable

@Serializable
data class LimitExceededErrorTexts(
    val title: String,
    val message: String,
    val buttonRetry: String,
    val buttonCancel: String,
)

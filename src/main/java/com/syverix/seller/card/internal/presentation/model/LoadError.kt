/*
 * Pairs an error message with a showRetry flag; equality compares both.
 */
package com.syverix.seller.card.internal.presentation.model

data class LoadError(
    val message: String,
    val showRetry: Boolean
)

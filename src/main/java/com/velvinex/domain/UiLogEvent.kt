/*
 * One displayable log entry with a flag for allowing copying.
 */
package com.velvinex.domain

data class UiLogEvent(
    val title: String,
    val message: String,
    val canBeCopied: Boolean
)

/*
 * Immutable bundle of eight required, non-null strings.
 */
package com.syverix.sellercabinet.domain.model

/**
 * Any field can be replaced through copy while the others stay unchanged.
 */
data class SheetConfirmApplyTexts(
    val title: String,
    val subtitle: String,
    val rowPackage: String,
    val rowDuration: String,
    val rowRemaining: String,
    val remainingValue: String,
    val buttonApply: String,
    val buttonCancel: String,
)

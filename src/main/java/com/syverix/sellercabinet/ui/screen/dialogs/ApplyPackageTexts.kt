/*
 * Serializable bundle of display strings for a package-apply confirmation dialog, covering its
 * confirm, error and success states.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import kotlinx.serialization.Serializable

/**
 * Every property defaults to empty, so kotlinx.serialization decodes input lacking any key instead
 * of failing.
 */
@Serializable
data class ApplyPackageTexts(
    val confirmTitleTemplate: String = "",
    val confirmSubtitle: String = "",
    val packageLabel: String = "",
    val durationLabel: String = "",
    val remainingLabel: String = "",
    val buttonApply: String = "",
    val buttonCancel: String = "",
    val errorTitle: String = "",
    val errorMessage: String = "",
    val buttonRetry: String = "",
    val successMessageTemplate: String = "",
)

/*
 * Describes an info sheet's title, bullet list, close label and optional help link.
 */
package com.syverix.profilereviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class PromoInfoBottomSheet(
    val title: String,
    val bullets: ImmutableList<String>,
    val closeButtonText: String,
    val helpButtonText: String?,
    val helpButtonUrl: String?
) {
    /**
     * Needs both help text and URL non-blank, so text without a URL gives false.
     */
    val hasHelpButton: Boolean
        get() = !helpButtonText.isNullOrBlank() && !helpButtonUrl.isNullOrBlank()
}

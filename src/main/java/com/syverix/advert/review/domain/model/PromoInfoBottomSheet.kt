/*
 * Content of the promo info sheet: title, bullet list, close text and optional help button.
 */
package com.syverix.advert.review.domain.model

import kotlinx.collections.immutable.ImmutableList

data class PromoInfoBottomSheet(
    val title: String,
    val bullets: ImmutableList<String>,
    val closeButtonText: String,
    val helpButtonText: String?,
    val helpButtonUrl: String?,
) {
    /**
     * False if either the help text or the URL is null or blank.
     */
    val hasHelpButton: Boolean get() = !helpButtonText.isNullOrBlank() && !helpButtonUrl.isNullOrBlank()
}

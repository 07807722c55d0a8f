/*
 * Holds optional promo texts and an info sheet, with flags that treat null and blank text alike.
 */
package com.syverix.profilereviews.domain.model

data class Promo(
    val text: String?,
    val ctaText: String?,
    val infoBottomSheet: PromoInfoBottomSheet?
) {
    val hasBanner: Boolean
        get() = !text.isNullOrBlank()

    /**
     * False unless ctaText is non-blank and infoBottomSheet is present.
     */
    val canOpenInfoSheet: Boolean
        get() = !ctaText.isNullOrBlank() && infoBottomSheet != null
}

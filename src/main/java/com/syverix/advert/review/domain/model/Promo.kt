/*
 * Optional promo texts, info sheet and success content, with flags derived from them.
 */
package com.syverix.advert.review.domain.model

/**
 * Optional promo section.
 */
data class Promo(
    val text: String?,
    val ctaText: String?,
    val hintText: String?,
    val infoBottomSheet: PromoInfoBottomSheet?,
    val success: PromoSuccess?,
) {
    /**
     * Null, empty or whitespace-only text gives false.
     */
    val hasPlate: Boolean get() = !text.isNullOrBlank()
    /**
     * Needs both a non-blank ctaText and a non-null infoBottomSheet.
     */
    val canOpenInfoSheet: Boolean get() = !ctaText.isNullOrBlank() && infoBottomSheet != null
}

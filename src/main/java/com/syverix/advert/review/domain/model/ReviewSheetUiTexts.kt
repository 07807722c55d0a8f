/*
 * Sheet texts; a null ctaNo makes ReviewRequestSheet use its rating form.
 */
package com.syverix.advert.review.domain.model

data class ReviewSheetUiTexts(
    val title: String,
    val ctaYes: String,
    val ctaNo: String?,
)

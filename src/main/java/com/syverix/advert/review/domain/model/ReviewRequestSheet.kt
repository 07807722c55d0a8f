/*
 * Models a review request sheet for one lead and decides where it shows and which form it uses.
 */
package com.syverix.advert.review.domain.model

data class ReviewRequestSheet(
    val leadId: Int,
    val places: List<ReviewSheetPlace>,
    val listingExcludeRubricIds: List<Int>,
    val advert: ReviewSheetAdvert,
    val uiTexts: ReviewSheetUiTexts,
    val promo: Promo?,
) {
    /**
     * A null ctaNo gives the rating form; any ctaNo text gives the deal form.
     */
    val view: ReviewSheetView
        get() = if (uiTexts.ctaNo == null) ReviewSheetView.RATE_FORM else ReviewSheetView.DEAL_FORM

    fun isVisibleAt(place: ReviewSheetPlace, rubricId: Int?): Boolean =
        when (place) {
            ReviewSheetPlace.HOME -> ReviewSheetPlace.HOME in places
            // A null rubricId never matches the exclude list, so it passes.
            ReviewSheetPlace.CATEGORY_LISTING ->
                ReviewSheetPlace.CATEGORY_LISTING in places && rubricId !in listingExcludeRubricIds
            ReviewSheetPlace.UNKNOWN -> false
        }
}

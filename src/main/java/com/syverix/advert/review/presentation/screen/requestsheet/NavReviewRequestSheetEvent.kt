/*
 * Navigation requests that the request-sheet view model emits through its navigation manager. They
 * open the rate form, open the advert, or launch the deal-outcome dialog with a completed flag.
 */
package com.syverix.advert.review.presentation.screen.requestsheet

sealed class NavReviewRequestSheetEvent {
    data class OpenRateForm(
        val advertId: Int,
        val leadId: Int,
        val channel: String,
        val view: String,
    ) : NavReviewRequestSheetEvent()

    data class LaunchDealOutcome(
        val advertId: Int,
        val leadId: Int,
        val dealCompleted: Boolean,
        val channel: String,
        val view: String,
    ) : NavReviewRequestSheetEvent()

    data class OpenAdvert(val adId: Int) : NavReviewRequestSheetEvent()
}

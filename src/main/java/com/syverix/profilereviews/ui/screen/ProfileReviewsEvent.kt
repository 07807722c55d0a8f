/*
 * Lists every user action and lifecycle signal the reviews screen sends to its view model as one
 * sealed hierarchy, so a when over it can be exhaustive.
 */
package com.syverix.profilereviews.ui.screen

import com.syverix.profilereviews.domain.model.ProfileReviewTab

sealed class ProfileReviewsEvent {
    /**
     * Data objects give value equality and a readable toString for events without parameters.
     */
    data object LoadInitial : ProfileReviewsEvent()
    data object LoadNextPage : ProfileReviewsEvent()
    data object RetryInitial : ProfileReviewsEvent()
    data object RetryPage : ProfileReviewsEvent()
    data object Refresh : ProfileReviewsEvent()
    data class SwitchTab(val tab: ProfileReviewTab) : ProfileReviewsEvent()
    data object OnEmptyCompletedCtaClicked : ProfileReviewsEvent()
    data object OnScreenResumed : ProfileReviewsEvent()
    data object OnBackPressed : ProfileReviewsEvent()
    data class OnAdvertClicked(val advertId: Int) : ProfileReviewsEvent()
    data class OnPromoHelpClicked(val url: String) : ProfileReviewsEvent()
    data class OnHelpLinkClicked(val url: String) : ProfileReviewsEvent()
    /**
     * Carries both lead and advert ids plus the chosen star count.
     */
    data class OnRateClicked(val leadId: Int, val advertId: Int, val stars: Int) : ProfileReviewsEvent()
    data class OnDealFailedClicked(val leadId: Int, val advertId: Int) : ProfileReviewsEvent()
    data class OnReviewSubmitted(val leadId: Int) : ProfileReviewsEvent()
}

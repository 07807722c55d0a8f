/*
 * Supplies one UIStateManager for each review screen, each seeded with that screen's default state
 * object.
 */
package com.syverix.advert.review.di

import com.syverix.advert.review.presentation.screen.chatbanner.ChatBannerState
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogState
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonState
import com.syverix.advert.review.presentation.screen.rating.RatingState
import com.syverix.advert.review.presentation.screen.requestsheet.ReviewRequestSheetState
import com.syverix.advert.review.presentation.screen.success.SuccessState
import com.aldenex.viewmodel.UIStateManager

object UIStateManagerModule {

    /**
     * No provider caches its result, so each call returns a new manager with a fresh default
     * state. Whether screens or callers share one manager depends on how the caller scopes it.
     */
    fun provideDealDialogUIStateManager() = UIStateManager(DealDialogState())

    fun provideRatingUIStateManager() = UIStateManager(RatingState())

    fun provideNegativeReasonUIStateManager() = UIStateManager(NegativeReasonState())

    fun provideSuccessUIStateManager() = UIStateManager(SuccessState())

    fun provideChatBannerUIStateManager() = UIStateManager(ChatBannerState())

    fun provideReviewRequestSheetUIStateManager() = UIStateManager(ReviewRequestSheetState())

}

/*
 * Abstract holder for the reviews feature's repository, NavController and analytics, all supplied
 * at construction. It builds the two use cases from whatever repository it is given. It leaves the
 * two screen entry points, which are composable lambdas, for subclasses to supply.
 */
package com.syverix.advertreviews.ui.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.domain.usecase.GetAdvertReviewsUseCase
import com.syverix.advertreviews.domain.usecase.SendSellerReactionUseCase
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.components.ReviewsHeader
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionEffect

abstract class AdvertReviewsUiComponent(
    val advertReviewsRepository: AdvertReviewsRepository,
    val navController: NavController,
    val analytics: AdvertReviewsAnalytics,
) {

    /**
     * Builds a new use case on every call and caches nothing, so two calls return two separate
     * instances.
     */
    fun provideGetAdvertReviewsUseCase(repository: AdvertReviewsRepository): GetAdvertReviewsUseCase {
        return GetAdvertReviewsUseCase(repository)
    }

    fun provideSendSellerReactionUseCase(repository: AdvertReviewsRepository): SendSellerReactionUseCase {
        return SendSellerReactionUseCase(repository)
    }

    /**
     * The reviews screen's entry point takes an advert id, and the screen's effects come back to
     * the caller through onEffect.
     */
    abstract val advertReviewsPage: @Composable (
        advertId: Int,
        onEffect: (AdvertReviewsEffect) -> Unit
    ) -> Unit

    /**
     * The seller reaction screen's entry point takes the screen's inputs plus an optional header,
     * and returns effects through onEffect.
     */
    abstract val sellerReactionPage: @Composable (
        advertId: Int,
        reactionType: ReactionType,
        sellerId: Int,
        header: ReviewsHeader?,
        avatarUrl: String,
        onEffect: (SellerReactionEffect) -> Unit
    ) -> Unit

}

/*
 * Supplies both review screens by wiring the repository, NavController and analytics into their
 * view models. Each page getter returns a composable lambda that passes a view model factory and
 * the screen inputs to its page. Each factory call builds a new view model with new state and
 * navigation managers, plus a use case taken from the base class's provide methods. Only the
 * reaction page remembers its factory across recomposition.
 */
package com.syverix.advertreviews.ui.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.repository.AdvertReviewsRepository
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.AdvertReviewsNavigationManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsPage
import com.syverix.advertreviews.ui.screen.AdvertReviewsStateManager
import com.syverix.advertreviews.ui.screen.AdvertReviewsViewModel
import com.syverix.advertreviews.ui.screen.components.ReviewsHeader
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionEffect
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionNavigationManager
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionPage
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionStateManager
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionViewModel

/**
 * The constructor passes all three dependencies to the base class, and the getters below read them
 * from there.
 */
class InjectAdvertReviewsUiComponent(
    advertReviewsRepository: AdvertReviewsRepository,
    navController: NavController,
    analytics: AdvertReviewsAnalytics,
) : AdvertReviewsUiComponent(advertReviewsRepository, navController, analytics) {

    /**
     * This is a getter, so every read yields a new lambda. Every call of that lambda builds a new
     * view model for the given advert id, with its own use case and managers. Nothing here caches
     * the result.
     */
    val function1IntAdvertReviewsViewModel: (Int) -> AdvertReviewsViewModel
        get() = {
            AdvertReviewsViewModel(
                advertId = it,
                getAdvertReviews = provideGetAdvertReviewsUseCase(advertReviewsRepository),
                analytics = analytics,
                uiStateM = AdvertReviewsStateManager(),
                navManager = AdvertReviewsNavigationManager(),
                navController = navController,
            )
        }

    /**
     * The factory is not remembered here, so each run of this lambda reads the getter above again
     * and passes a new factory. onEffect is passed to the page as onNavigate.
     */
    override val advertReviewsPage: @Composable (
        advertId: Int,
        onEffect: (AdvertReviewsEffect) -> Unit
    ) -> Unit
        get() = { advertId, onEffect ->
            AdvertReviewsPage(
                createViewModel = function1IntAdvertReviewsViewModel,
                advertId = advertId,
                onNavigate = onEffect
            )
        }

    /**
     * The factory is remembered with this component as key, so it survives recomposition and is
     * rebuilt only when the component changes. Its arguments are advertId, reactionType and
     * sellerId, in that order; they go to the page by position. The view model gets neither
     * analytics nor the NavController.
     */
    override val sellerReactionPage: @Composable (
        advertId: Int,
        reactionType: ReactionType,
        sellerId: Int,
        header: ReviewsHeader?,
        avatarUrl: String,
        onEffect: (SellerReactionEffect) -> Unit
    ) -> Unit
        get() = { advertId, reactionType, sellerId, header, avatarUrl, onEffect ->
            remember(this) {
                { arg1: Int, arg2: ReactionType, arg3: Int ->
                    SellerReactionViewModel(
                        reviewId = arg1,
                        type = arg2,
                        textLimit = arg3,
                        sendSellerReaction = provideSendSellerReactionUseCase(advertReviewsRepository),
                        uiStateM = SellerReactionStateManager(),
                        navManager = SellerReactionNavigationManager(),
                    )
                }
            }.let { viewModelFactory ->
                SellerReactionPage(
                    viewModelFactory,
                    advertId,
                    reactionType,
                    sellerId,
                    header,
                    avatarUrl,
                    onEffect
                )
            }
        }
}

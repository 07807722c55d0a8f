/*
 * Hosts a small review flow as a Compose navigation graph: a deal dialog that branches to a rating
 * or a negative-reason screen, each of which leads to a success screen. ReviewFlowNavigation picks
 * the start destination from its arguments and registers one destination per ReviewScreen route.
 * Each destination reads its typed route from the back stack entry and builds its view model
 * through a Hilt assisted factory from the route's fields. It then turns that view model's
 * navigation events into navController calls or the caller's callbacks. Leaving the flow is
 * reported only through onClose, and finishing a review also triggers onReviewSubmitted.
 */
package com.syverix.advert.review.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogScreen
import com.syverix.advert.review.presentation.screen.dealdialog.DealDialogViewModel
import com.syverix.advert.review.presentation.screen.dealdialog.NavDealDialogEvent
import com.syverix.advert.review.presentation.screen.negativereason.NavNegativeReasonEvent
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonScreen
import com.syverix.advert.review.presentation.screen.negativereason.NegativeReasonViewModel
import com.syverix.advert.review.presentation.screen.rating.NavRatingEvent
import com.syverix.advert.review.presentation.screen.rating.RatingScreen
import com.syverix.advert.review.presentation.screen.rating.RatingViewModel
import com.syverix.advert.review.presentation.screen.success.NavSuccessEvent
import com.syverix.advert.review.presentation.screen.success.SuccessScreen
import com.syverix.advert.review.presentation.screen.success.SuccessViewModel
import com.aldenex.viewmodel.provideNavigation

/**
 * The caller owns dismissal: no destination here pops the last entry itself, so onClose must
 * remove this composable. The defaults are passed through unchanged, so with no advert given the
 * screens receive advertId -1.
 */
@Composable
fun ReviewFlowNavigation(
    modifier: Modifier = Modifier,
    leadId: Int,
    channel: String = "push",
    screen: ReviewStartScreen = ReviewStartScreen.DEAL_DIALOG,
    advertId: Int = -1,
    case: String? = null,
    occurred: String? = null,
    view: String? = null,
    onReviewSubmitted: () -> Unit = {},
    onClose: () -> Unit,
) {
    // Remembered once per composition of this function, so the back stack survives recomposition
    // but not removal of ReviewFlowNavigation.
    val navController = rememberNavController()

    // A known deal occurrence always starts with the deal dialog, regardless of the requested screen
    val initialScreen = when {
        // Only this branch passes `occurred` to the dialog; the `else` branch further down omits
        // `occurred`, which is null there.
        occurred != null -> ReviewScreen.DealDialog(
            leadId = leadId,
            channel = channel,
            case = case,
            advertId = advertId,
            occurred = occurred,
            view = view,
        )

        // For example, with screen = RATING and occurred = null, the flow starts directly on
        // Rating and skips the dialog entirely.
        screen == ReviewStartScreen.RATING -> ReviewScreen.Rating(
            advertId = advertId,
            leadId = leadId,
            channel = channel,
            case = case,
            view = view,
        )

        // Only RATING and NEGATIVE_REASON are matched explicitly; every other start screen falls
        // through to the dialog below.
        screen == ReviewStartScreen.NEGATIVE_REASON -> ReviewScreen.NegativeReason(
            advertId = advertId,
            leadId = leadId,
            channel = channel,
            case = case,
            view = view,
        )

        else -> ReviewScreen.DealDialog(
            leadId = leadId,
            channel = channel,
            case = case,
            advertId = advertId,
            view = view,
        )
    }

    // startDestination is computed before NavHost, so changing screen or occurred after the first
    // composition does not rebuild the back stack.
    NavHost(
        navController = navController,
        startDestination = initialScreen,
        modifier = modifier,
    ) {
        // Registered as a dialog destination, so it is shown as a window above the previous entry
        // rather than replacing it.
        dialog<ReviewScreen.DealDialog>(
            dialogProperties = DialogProperties(),
        ) { backStackEntry ->
            val dialogRoute = backStackEntry.toRoute<ReviewScreen.DealDialog>()
            // The view model's arguments come only from the route, not from the function
            // parameters, so a recreated entry gets the same values back from the saved route.
            val presenter = hiltViewModel<DealDialogViewModel, DealDialogViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        dialogRoute
                            .leadId,
                        dialogRoute
                            .channel,
                        dialogRoute
                            .case,
                        dialogRoute
                            .advertId,
                        dialogRoute
                            .occurred,
                        dialogRoute
                            .view,
                    )
                },
            )

            // Keyed on Unit, so the handler is installed once per time this destination enters
            // composition and is not restarted on recomposition.
            LaunchedEffect(Unit) {
                // Positive and Negative take advertId and leadId from the event but channel, case
                // and view from the dialog's route; occurred is not forwarded to either screen.
                presenter.provideNavigation { event ->
                    when (event) {
                        is NavDealDialogEvent.Positive -> navController.navigate(
                            route = ReviewScreen.Rating(
                                advertId = event.advertId,
                                leadId = event.leadId,
                                channel = dialogRoute.channel,
                                case = dialogRoute.case,
                                view = dialogRoute.view,
                            ),
                        )

                        is NavDealDialogEvent.Negative -> navController.navigate(
                            route = ReviewScreen.NegativeReason(
                                advertId = event.advertId,
                                leadId = event.leadId,
                                channel = dialogRoute.channel,
                                case = dialogRoute.case,
                                view = dialogRoute.view,
                            ),
                        )

                        is NavDealDialogEvent.Cancel -> {
                            // Cancel leaves the back stack untouched; the whole flow is closed
                            // through the caller instead.
                            onClose()
                        }
                    }
                }
            }
            DealDialogScreen(model = presenter)
        }
        // A Rating entry comes either from the start destination or from a Positive dialog event.
        composable<ReviewScreen.Rating> { backStackEntry ->
            val ratingRoute = backStackEntry.toRoute<ReviewScreen.Rating>()
            val presenter = hiltViewModel<RatingViewModel, RatingViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        ratingRoute.advertId,
                        ratingRoute.leadId,
                        ratingRoute.channel,
                        ratingRoute.case,
                        ratingRoute.view,
                    )
                },
            )

            LaunchedEffect(Unit) {
                presenter.provideNavigation { event ->
                    when (event) {
                        is NavRatingEvent.NavigateToSuccess -> navController.navigate(
                            route = ReviewScreen.Success(advertId = ratingRoute.advertId),
                        ) {
                            // Popping up to the graph id inclusively clears every earlier entry,
                            // so Success becomes the only entry and back cannot return to the
                            // rating or the dialog.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }

                        is NavRatingEvent.NavigateBack -> {
                            // NavigateBack closes the flow instead of popping, even if the dialog
                            // is below this entry.
                            onClose()
                        }
                    }
                }
            }
            // Passing the view model in keeps this destination's state tied to its own back stack
            // entry.
            RatingScreen(model = presenter)
        }
        // A NegativeReason entry comes either from the start destination or from a Negative dialog
        // event.
        composable<ReviewScreen.NegativeReason> { backStackEntry ->
            val negativeReasonRoute = backStackEntry.toRoute<ReviewScreen.NegativeReason>()
            val presenter = hiltViewModel<NegativeReasonViewModel, NegativeReasonViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        negativeReasonRoute.advertId,
                        negativeReasonRoute.leadId,
                        negativeReasonRoute.channel,
                        negativeReasonRoute.case,
                        negativeReasonRoute.view,
                    )
                },
            )

            LaunchedEffect(Unit) {
                presenter.provideNavigation { event ->
                    when (event) {
                        is NavNegativeReasonEvent.NavigateToSuccess -> navController.navigate(
                            route = ReviewScreen.Success(advertId = negativeReasonRoute.advertId),
                        ) {
                            // As with rating, the stack is cleared so Success is the sole
                            // remaining entry.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }

                        is NavNegativeReasonEvent.NavigateBack -> {
                            // Like the rating screen, NavigateBack closes the whole flow rather
                            // than returning to the dialog.
                            onClose()
                        }
                    }
                }
            }
            NegativeReasonScreen(model = presenter)
        }
        // Success receives only advertId; the lead, channel, case and view values end here.
        composable<ReviewScreen.Success> { backStackEntry ->
            val successRoute = backStackEntry.toRoute<ReviewScreen.Success>()
            val presenter = hiltViewModel<SuccessViewModel, SuccessViewModel.Factory>(
                creationCallback = { factory ->
                    factory.create(
                        successRoute.advertId,
                    )
                },
            )
            // Kept in its own effect so the submission callback runs once on entering Success,
            // independently of the navigation handler below.
            LaunchedEffect(Unit) {
                onReviewSubmitted()
            }
            // NavigateClose is the only event handled here, and it hands dismissal to the caller.
            LaunchedEffect(Unit) {
                presenter.provideNavigation { event ->
                    when (event) {
                        is NavSuccessEvent.NavigateClose -> {
                            onClose()
                        }
                    }
                }
            }
            // Success has no back destination of its own because the earlier pops emptied the
            // stack beneath it.
            SuccessScreen(model = presenter)
        }
    }
}

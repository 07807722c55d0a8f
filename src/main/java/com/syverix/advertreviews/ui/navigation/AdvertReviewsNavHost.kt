/*
 * Hosts the advert reviews feature as a Compose navigation graph. The reviews page is the start
 * destination, and its effects either open dialog destinations or are handed to the external
 * navigator. Dialog contents do not travel in route arguments. They are written into three
 * remembered state holders just before navigating, and the dialog destinations read them back.
 * Results return to earlier entries through savedStateHandle keys: "sort_key" for the chosen sort
 * and "reaction_sent" for a sent reaction. The reaction form is the exception, since it gets its
 * data from typed route arguments.
 */
package com.syverix.advertreviews.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute

import com.syverix.advertreviews.data.di.createReviewsDataComponent
import com.syverix.advertreviews.data.network.NetworkConfig
import com.syverix.advertreviews.data.network.createHttpClient
import com.syverix.advertreviews.domain.model.ReactionMenuItem
import com.syverix.advertreviews.domain.model.ReactionType
import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.advertreviews.domain.model.Sorting
import com.syverix.advertreviews.ui.analytics.AdvertReviewsAnalytics
import com.syverix.advertreviews.ui.analytics.NoopAdvertReviewsAnalytics
import com.syverix.advertreviews.ui.di.AdvertReviewsUiComponent
import com.syverix.advertreviews.ui.di.createAdvertReviewsUiComponent
import com.syverix.advertreviews.ui.screen.AdvertReviewsEffect
import com.syverix.advertreviews.ui.screen.components.CancelWritingDialog
import com.syverix.advertreviews.ui.screen.components.ReactionMenuSheet
import com.syverix.advertreviews.ui.screen.components.ReviewsHeader
import com.syverix.advertreviews.ui.screen.components.SortingBottomSheet
import com.syverix.advertreviews.ui.screen.components.toHeader
import com.syverix.advertreviews.ui.screen.components.infosheet.ReviewsInfoBottomSheet
import com.syverix.advertreviews.ui.screen.reaction.SellerReactionEffect

import kotlinx.collections.immutable.ImmutableList

/**
 * serverAddress feeds both the HTTP base URL and projectHost. advertId only seeds the start
 * destination.
 */
@Composable
fun AdvertReviewsNavHost(
    serverAddress: String,
    accessToken: String? = null,
    clientId: String? = null,
    advertId: Int,
    isDebug: Boolean = false,
    navigator: AdvertReviewsNavigator,
    analytics: AdvertReviewsAnalytics = NoopAdvertReviewsAnalytics,
    languagePrefix: String = "",
) {
    // The same controller is passed into the UI component, so the component and this graph drive
    // one back stack.
    val navController = rememberNavController()

    // The component is rebuilt only when one of its remember keys changes, so recompositions reuse
    // the same HTTP client and repository.
    val component = rememberUiComponent(
        serverAddress = serverAddress,
        languagePrefix = languagePrefix,
        accessToken = accessToken,
        clientId = clientId,
        isDebug = isDebug,
        controller = navController,
        analytics = analytics,
    )

    // These holders carry data from a page effect to the dialog it opens. A dialog reads whatever
    // value was written last.
    val sortingSheetState = remember {
        mutableStateOf<SortingSheetData?>(null)
    }
    val reactionMenuState = remember {
        mutableStateOf<ReactionMenuData?>(null)
    }
    val infoSheetState = remember {
        mutableStateOf<ReviewsInfoSheet?>(null)
    }
    val projectHost = remember(serverAddress) { serverAddress.toProjectHost() }

    NavHost(
        navController = navController,
        startDestination = AdvertReviewsRoute.Reviews(advertId = advertId),
    ) {
        composable<AdvertReviewsRoute.Reviews> { backStackEntry ->
            val route = backStackEntry.toRoute<AdvertReviewsRoute.Reviews>()

            // Each Show effect writes its state holder before navigating, so the dialog finds its
            // data on first composition.
            component.advertReviewsPage(
                route.advertId,
                { effect ->
                    when (effect) {
                        is AdvertReviewsEffect.ShowSortingSheet -> {
                            sortingSheetState.value = SortingSheetData(
                                sorting = effect.sorting,
                                currentSort = effect.currentSort,
                            )
                            navController.navigate(
                                AdvertReviewsRoute.SortingDialog(advertId = route.advertId)
                            ) {
                                // Single-top keeps a repeated effect from stacking a second
                                // sorting dialog while one is already on top.
                                launchSingleTop = true
                            }
                        }

                        is AdvertReviewsEffect.ShowReactionMenu -> {
                            reactionMenuState.value = ReactionMenuData(
                                reviewId = effect.reviewId,
                                items = effect.items,
                                header = effect.advert?.toHeader(),
                            )
                            navController.navigate(
                                AdvertReviewsRoute.ReactionMenuDialog(reviewId = effect.reviewId)
                            ) {
                                launchSingleTop = true
                            }
                        }

                        is AdvertReviewsEffect.NavigateBack -> {
                            // Leaving the feature is delegated to the host app's navigator, not
                            // this back stack.
                            navigator.onNavigateBack()
                        }

                        is AdvertReviewsEffect.OpenReviewFlow -> {
                            // The review flow is opened outside this graph, keyed by the effect's
                            // leadId.
                            navigator.onOpenReviewFlow(effect.leadId)
                        }

                        is AdvertReviewsEffect.ShowInfoSheet -> {
                            infoSheetState.value = effect.sheet
                            navController.navigate(
                                AdvertReviewsRoute.InfoSheetDialog(advertId = route.advertId)
                            ) {
                                launchSingleTop = true
                            }
                        }

                        is AdvertReviewsEffect.ShowMessage -> Unit
                    }
                },
            )
        }

        dialog<AdvertReviewsRoute.SortingDialog> {
            // If the holder is still null, the dialog body returns early and draws nothing,
            // leaving an empty dialog entry on the stack.
            val data = sortingSheetState.value ?: return@dialog

            // On apply, the chosen sort is stored under "sort_key" in the entry beneath the
            // dialog, and then the dialog is popped. When the dialog was opened by the reviews
            // effect, that entry is the reviews page.
            SortingBottomSheet(
                sorting = data.sorting,
                initialKey = data.currentSort,
                onApply = { sort ->
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("sort_key", sort)
                    navController.popBackStack()
                },
                onDismissRequest = {
                    navController.popBackStack()
                },
            )
        }

        dialog<AdvertReviewsRoute.InfoSheetDialog> {
            val sheet = infoSheetState.value ?: return@dialog
            // A help click pops the sheet first, so it is already closed when the navigator opens
            // the URL.
            ReviewsInfoBottomSheet(
                sheet = sheet,
                onHelpClick = { url ->
                    navController.popBackStack()
                    navigator.onOpenHelp(url)
                },
                onCloseClick = { navController.popBackStack() },
            )
        }

        dialog<AdvertReviewsRoute.ReactionMenuDialog> {
            val data = reactionMenuState.value ?: return@dialog

            // A chosen item opens the reaction form, flattening the header into nullable route
            // arguments. The type is passed as its apiValue string.
            ReactionMenuSheet(
                items = data.items,
                onItemClick = { item ->
                    navController.navigate(
                        AdvertReviewsRoute.ReactionForm(
                            reviewId = data.reviewId,
                            type = item.type.apiValue,
                            textLimit = item.textLimit,
                            headerTitle = data.header?.title,
                            headerSubtitle = data.header?.subtitle,
                            headerAvatarUrl = data.header?.avatarUrl,
                        )
                    ) {
                        // Removing the menu entry itself means Back from the form lands on the
                        // page beneath it, not on the menu.
                        popUpTo<AdvertReviewsRoute.ReactionMenuDialog> {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                },
                onDismiss = {
                    navController.popBackStack()
                },
            )
        }

        composable<AdvertReviewsRoute.ReactionForm> { backStackEntry ->
            val form = backStackEntry.toRoute<AdvertReviewsRoute.ReactionForm>()
            // A header is rebuilt only when a title was passed. A missing subtitle becomes an
            // empty string.
            val header = form.headerTitle?.let {
                ReviewsHeader(
                    title = it,
                    subtitle = form.headerSubtitle.orEmpty(),
                    avatarUrl = form.headerAvatarUrl,
                )
            }

            // findType maps the apiValue string from the route back to a ReactionType.
            component.sellerReactionPage(
                form.reviewId,
                ReactionType.findType(form.type),
                form.textLimit,
                header,
                projectHost,
                { effect ->
                    when (effect) {
                        is SellerReactionEffect.Sent -> {
                            // getBackStackEntry throws if no reviews entry is on the stack. As the
                            // start destination, it sits below the form when the form is opened
                            // through this graph.
                            navController
                                .getBackStackEntry<AdvertReviewsRoute.Reviews>()
                                .savedStateHandle
                                .set("reaction_sent", effect.type.apiValue)

                            // Popping back to the reviews page keeps that entry, so it can read
                            // "reaction_sent".
                            navController.popBackStack<AdvertReviewsRoute.Reviews>(inclusive = false)
                        }

                        is SellerReactionEffect.ShowCancelDialog -> {
                            // The cancel dialog is placed above the form, so the form stays
                            // underneath while the dialog is shown.
                            navController.navigate(AdvertReviewsRoute.CancelWritingDialog) {
                                launchSingleTop = true
                            }
                        }

                        is SellerReactionEffect.NavigateBack -> {
                            // A plain pop returns to whatever entry was below the form.
                            navController.popBackStack()
                        }

                        is SellerReactionEffect.ShowError -> Unit
                    }
                },
            )
        }

        dialog<AdvertReviewsRoute.CancelWritingDialog> {
            // Keep pops only this dialog, returning to the form. Leave pops both the dialog and
            // the form, returning to the reviews page.
            CancelWritingDialog(
                onKeep = {
                    navController.popBackStack()
                },
                onLeave = {
                    navController.popBackStack<AdvertReviewsRoute.Reviews>(inclusive = false)
                },
            )
        }
    }
}

/**
 * Builds the data layer (HTTP client, config, repository) and wraps it into the UI component,
 * memoised across recompositions.
 */
@Composable
private fun rememberUiComponent(
    serverAddress: String,
    languagePrefix: String,
    accessToken: String?,
    clientId: String?,
    isDebug: Boolean,
    controller: androidx.navigation.NavController,
    analytics: AdvertReviewsAnalytics,
): AdvertReviewsUiComponent {
    // Changing any listed key discards the old component and builds a new client and repository.
    val component = remember(serverAddress, languagePrefix, accessToken, clientId, controller, analytics) {
        // The base URL always ends in a single slash and carries the language segment when one is
        // given.
        val baseUrl = buildReviewsBaseUrl(serverAddress, languagePrefix)
        val client = createHttpClient(
            baseUrl = baseUrl,
            accessToken = accessToken,
            clientId = clientId,
            isDebug = isDebug,
        )
        // The config keeps both the normalized base URL and the raw server address as given.
        val networkConfig = NetworkConfig(baseUrl = baseUrl, address = serverAddress)
        val dataComponent = createReviewsDataComponent(
            httpClient = client,
            networkConfig = networkConfig,
        )
        // The component receives the repository and the nav controller, so pages it builds can use
        // both.
        createAdvertReviewsUiComponent(
            advertReviewsRepository = dataComponent.getAdvertReviewsRepository(),
            navController = controller,
            analytics = analytics,
        )
    }

    return component
}

/** Отбрасывает схему и путь, оставляя только хост. */
fun String.toProjectHost(): String =
    removePrefix("https://")
        .removePrefix("http://")
        .substringBefore('/')

/**
 * Joins the server address and the optional language prefix into a base URL with a trailing slash.
 */
fun buildReviewsBaseUrl(
    serverAddress: String,
    languagePrefix: String,
): String {
    val base = serverAddress.trimEnd('/')
    val prefix = languagePrefix.trim('/')

    if (prefix.isEmpty()) {
        return "$base/"
    }

    return "$base/$prefix/"
}

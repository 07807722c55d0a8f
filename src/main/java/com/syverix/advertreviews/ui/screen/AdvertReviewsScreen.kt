/*
 * Shows the reviews for one advert and sends the user's actions back to a view model as events.
 * AdvertReviewsPage gets the view model for advertId and collects its state. It also listens for
 * one-off effects: ShowMessage becomes a snackbar with a localized text, and every other effect
 * goes to onNavigate. AdvertReviewsScreen keeps no data of its own and picks loading, error, empty
 * or list content from the state. ReviewsContent lays out the summary, the sorting header and the
 * review cards in a LazyColumn, and asks for the next page as scrolling nears the end.
 */
package com.syverix.advertreviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.advertreviews.ui.resources.Res
import com.syverix.advertreviews.ui.resources.reaction_complaint_sent
import com.syverix.advertreviews.ui.resources.reaction_reply_sent
import com.syverix.advertreviews.ui.resources.reviews_error
import com.syverix.advertreviews.ui.screen.components.BottomControlBar
import com.syverix.advertreviews.ui.screen.components.EmptyState
import com.syverix.advertreviews.ui.screen.components.ErrorState
import com.syverix.profilereviews.ui.screen.components.LoadingShimmer
import com.syverix.advertreviews.ui.screen.components.ReviewCard
import com.syverix.advertreviews.ui.screen.components.ReviewsSummarySection
import com.syverix.advertreviews.ui.screen.components.ReviewsTopBar
import com.syverix.advertreviews.ui.screen.components.SortingRow
import com.syverix.advertreviews.ui.screen.components.toHeader
import com.syverix.designsystem.components.snackbar.AppSnackbarData
import com.syverix.designsystem.components.snackbar.AppSnackbarHost
import com.syverix.designsystem.components.snackbar.AppSnackbarState
import com.syverix.designsystem.components.snackbar.rememberAppSnackbarState
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun AdvertReviewsPage(
    createViewModel: (Int) -> AdvertReviewsViewModel,
    advertId: Int,
    onNavigate: (AdvertReviewsEffect) -> Unit,
) {
    // The factory lambda runs only when the current owner has no stored AdvertReviewsViewModel
    // yet, so a later recomposition with another advertId reuses the existing instance.
    val viewModel = viewModel<AdvertReviewsViewModel> { createViewModel(advertId) }

    val uiState by viewModel.provideUIState().collectAsState()
    val snackbarState = rememberAppSnackbarState()
    val scope = rememberCoroutineScope()
    // Both texts are resolved here because stringResource is composable and cannot be called
    // inside the effect's coroutine below.
    val replySentMessage = stringResource(Res.string.reaction_reply_sent)
    val complaintSentMessage = stringResource(Res.string.reaction_complaint_sent)

    // Keyed on Unit, so provideNavigation is subscribed once while this page is in composition and
    // is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { effect ->
            when (effect) {
                is AdvertReviewsEffect.ShowMessage -> {
                    // Showing the snackbar runs in its own coroutine, so the effect handler
                    // returns at once and does not wait on show.
                    scope.launch {
                        snackbarState.show(
                            AppSnackbarData(
                                message = when (effect.message) {
                                    AdvertReviewsMessage.REPLY_SENT -> replySentMessage
                                    AdvertReviewsMessage.COMPLAINT_SENT -> complaintSentMessage
                                },
                            ),
                        )
                    }
                }
                else -> onNavigate(effect)
            }
        }
    }

    AdvertReviewsScreen(
        state = uiState,
        onEvent = viewModel::onEvent,
        snackbarState = snackbarState,
    )
}

/**
 * The defaults let the screen be called with only a state, in which case actions are dropped and a
 * fresh snackbar state is remembered.
 */
@Composable
internal fun AdvertReviewsScreen(
    state: AdvertReviewsState,
    onEvent: (AdvertReviewsEvent) -> Unit = {},
    snackbarState: AppSnackbarState = rememberAppSnackbarState(),
    modifier: Modifier = Modifier,
) {
    // Scaffold content insets are set to zero, so the top bar adds status bar padding and the
    // bottom bar adds navigation bar padding themselves.
    Scaffold(
        modifier = modifier,
        topBar = {
            ReviewsTopBar(
                header = state.advert?.toHeader(),
                onBackClick = { onEvent(AdvertReviewsEvent.OnBackPressed) },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .statusBarsPadding(),
            )
        },
        bottomBar = {
            val bottomControls = state.bottomControls
            val hasLead = state.advert?.leadId != null
            if (!bottomControls.isNullOrEmpty() && hasLead) {
                // The bar appears only when there is at least one control and the advert has a
                // leadId, and a null advert counts as having no lead.
                BottomControlBar(
                    controls = bottomControls,
                    onPublishClick = { onEvent(AdvertReviewsEvent.OnLeaveReviewClicked) },
                    modifier = Modifier.navigationBarsPadding(),
                )
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order decides what is shown: loading wins over everything else. The error
            // view appears only when no reviews are held, so an error while loading a later page
            // keeps the existing list on screen.
            when {
                state.isLoading -> LoadingShimmer()
                state.error != null && state.reviews.isEmpty() -> {
                    ErrorState(
                        message = stringResource(Res.string.reviews_error),
                        onRetry = { onEvent(AdvertReviewsEvent.Retry) },
                    )
                }
                state.reviews.isEmpty() && !state.isLoading -> EmptyState()
                else -> {
                    ReviewsContent(
                        state = state,
                        onEvent = onEvent,
                    )
                }
            }

            // Placed after the content inside the Box, so the snackbar draws on top of it at the
            // bottom.
            AppSnackbarHost(
                state = snackbarState,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun ReviewsContent(
    state: AdvertReviewsState,
    onEvent: (AdvertReviewsEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    // Next page is requested once the last visible item is within three items of the end.
    val shouldLoadMore by remember(state.hasMorePages, state.isLoadingMore) {
        // derivedStateOf re-reads layoutInfo on every scroll but notifies readers only when the
        // boolean result changes. It is remembered per hasMorePages and isLoadingMore because
        // those are plain values captured by the lambda.
        derivedStateOf {
            // totalItems counts every list item, not only reviews. With 10 reviews it is 3 fixed
            // items, plus 10 reviews, plus the footer, which makes 14, so the threshold is 11.
            // Reviews start at index 3, so the flag turns true once the ninth review is the last
            // one visible. With no visible items, the index falls back to 0.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItems = listState.layoutInfo.totalItemsCount
            (lastVisibleItem?.index ?: 0) >= totalItems - 3 && state.hasMorePages && !state.isLoadingMore
        }
    }

    // The effect restarts only when shouldLoadMore changes, so LoadNextPage is sent once per
    // change from false to true. If the list is still near its end after a page arrives, the flag
    // turns true again and another page is requested.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onEvent(AdvertReviewsEvent.LoadNextPage)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = Dimens.size4x),
    ) {
        // Fixed string keys keep these rows stable when reviews are added or removed around them.
        item(key = "intro_block") {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = Dimens.size4x,
                            bottomStart = Dimens.size4x,
                        ),
                    )
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null summary leaves this item in place as an empty rounded block.
                state.reviewsSummary?.let { summary ->
                    ReviewsSummarySection(
                        summary = summary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x, vertical = Dimens.size6x),
                        onInfoClick = { onEvent(AdvertReviewsEvent.OnInfoLinkClicked) },
                    )
                }
            }
        }

        // The gap lets backgroundSecondary show between the rounded bottom of the intro block and
        // the rounded top of the reviews block.
        item(key = "gap") {
            Spacer(modifier = Modifier.height(Dimens.size4x))
        }

        item(key = "reviews_block_header") {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = Dimens.size4x,
                            topEnd = Dimens.size4x,
                        ),
                    )
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(top = Dimens.size4x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The sorting row appears only when sorting is set, but its label comes from the
                // summary and is empty when there is no summary.
                state.sorting?.let {
                    SortingRow(
                        text = state.reviewsSummary?.totalReviewsLabel.orEmpty(),
                        onClick = { onEvent(AdvertReviewsEvent.OnSortClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x)
                            .padding(bottom = Dimens.size2x),
                    )
                }
            }
        }

        // LazyColumn requires unique keys, so review ids must not repeat within the list.
        itemsIndexed(
            items = state.reviews,
            key = { _, review -> review.id },
        ) { index, review ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row except the first draws a divider above itself, so dividers appear only
                // between reviews.
                if (index > 0) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.size4x),
                        color = MaterialTheme.colorScheme.backgroundSecondary,
                    )
                }

                // The card gets onEvent directly, so its actions go straight to the view model
                // without passing through this screen.
                ReviewCard(
                    review = review,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
                    onEvent = onEvent,
                )
            }
        }

        // The extra item sits between the last review and the footer, and adds one to totalItems
        // while it is shown.
        if (state.isLoadingMore) {
            item(key = "loading_more") {
                LoadingShimmer(
                    modifier = Modifier.padding(
                        horizontal = Dimens.size4x,
                        vertical = Dimens.size6x,
                    ),
                )
            }
        }

        item(key = "reviews_block_footer") {
            Spacer(modifier = Modifier.height(Dimens.size4x))
        }
    }
}

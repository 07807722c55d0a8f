/*
 * Renders the seller's list of ads from a MyAdsState and sends user actions back as MyAdsEvent
 * values through onEvent; the screen keeps only UI-local state such as the snackbar host and the
 * filter visibility flag. MyAdsScreen picks one of three bodies: a load error, an empty list with
 * filters and promo blocks, or the pull-to-refresh list. It then draws a loading overlay and a
 * bulk-selection bar on top of that body. Snackbars follow snackbarMessage and undoToken, and each
 * snackbar that finishes sends DismissSnackbar so the state can clear the message.
 * PackageOffersSection lays out package offers for both bodies, and rememberFiltersVisibility
 * turns the list's scroll position into the flag that slides the sticky filters in and out.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.basic.IcCardsStar
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.ui.cabinetScaffoldContentInsets
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.FiltersSection
import com.syverix.sellercabinet.ui.component.MyAdsLoadingContent
import com.syverix.sellercabinet.ui.component.PackageOfferCard
import com.syverix.sellercabinet.ui.component.SellerScoreBanner
import com.syverix.sellercabinet.ui.component.SortControlSection
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.appTypography
import com.aldenex.compose.TemporaryProblem

/**
 * Stateless screen entry point: every value it draws comes from state, and each click, refresh or
 * scroll-triggered load is reported only through onEvent. listState can be passed in so that the
 * caller owns the scroll position.
 */
@Composable
fun MyAdsScreen(
    state: MyAdsState,
    onEvent: (MyAdsEvent) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = androidx.compose.foundation.lazy.rememberLazyListState(),
) {
    // Visibility is computed from state.ads.size, the number of ads, not from the total lazy item
    // count that also includes banners, spacers and headers.
    val filtersVisible = rememberFiltersVisibility(listState, state.ads.size)
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on both message and token, so a change to either one cancels a snackbar that is still
    // suspended and restarts the effect. A cancelled run never reaches the DismissSnackbar line,
    // so only a snackbar that actually finished is reported.
    LaunchedEffect(state.snackbarMessage, state.undoToken) {
        val message = state.snackbarMessage ?: return@LaunchedEffect
        // An undo button appears only while an undo token exists. With a token but no uiTexts, the
        // label is null and the snackbar shows no action.
        val actionLabel = if (state.undoToken != null) {
            state.uiTexts?.snackbarSuccess?.buttonUndo
        } else null
        // An undoable snackbar stays up until the user acts or it is dismissed in code; a plain
        // message disappears after the short timeout.
        val duration = if (state.undoToken != null) SnackbarDuration.Indefinite else SnackbarDuration.Short
        // Suspends until the snackbar leaves the screen, returning ActionPerformed if the user
        // tapped the action and Dismissed otherwise.
        val result = snackbarHostState.showSnackbar(message = message, actionLabel = actionLabel, duration = duration)
        // The token is read again after the wait, so undo is sent only if the token still existed
        // when the user tapped.
        if (result == SnackbarResult.ActionPerformed && state.undoToken != null) onEvent(MyAdsEvent.UndoAction)
        // Sent whether or not undo happened, so the state can clear snackbarMessage and the same
        // message is not shown again.
        onEvent(MyAdsEvent.DismissSnackbar)
    }

    // Remembers across recompositions whether an undo token has been seen, so the effect below can
    // tell a token that was withdrawn from one that never existed.
    val hadUndoToken = remember { mutableStateOf(false) }
    // Example: the token goes from a value to null while the message is still set; the flag is
    // true, so the showing snackbar is dismissed and the flag is reset. A null token that was
    // never set does nothing.
    LaunchedEffect(state.undoToken) {
        if (state.undoToken != null) {
            hadUndoToken.value = true
        } else if (hadUndoToken.value && state.snackbarMessage != null) {
            hadUndoToken.value = false
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    Scaffold(
        modifier = modifier.testTag("my_ads_screen"),
        topBar = {
            AppToolbar(
                title = state.uiTexts?.screenMyAds?.title.orEmpty(),
                navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationClick = { onEvent(MyAdsEvent.NavigateBack) },
                actions = {
                    if (!state.hasLoadError) {
                        // Shown only when loading has not failed, so the promotion shortcut is
                        // hidden on the error screen.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            SecondaryButton(
                                modifier = Modifier.testTag("my_ads_toolbar_promotion"),
                                text = state.uiTexts?.screenMyAds?.buttonPromotion.orEmpty(),
                                height = Dimens.size10x,
                                icon = Basic24.IcCardsStar,
                                containerColor = MaterialTheme.colorScheme.accentGraphite,
                                contentColor = MaterialTheme.colorScheme.textInverted,
                                contentPadding = PaddingValues(horizontal = Dimens.size3x),
                                onClick = { onEvent(MyAdsEvent.NavigateToPromotion) },
                            )
                            // Trailing gap between the button and the toolbar's end edge.
                            Spacer(Modifier.width(Dimens.size4x))
                        }
                    }
                },
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data ->
                    Snackbar(
                        snackbarData = data,
                        actionContentColor = MaterialTheme.colorScheme.accentGraphite,
                        containerColor = MaterialTheme.colorScheme.backgroundPrimary,
                        contentColor = MaterialTheme.colorScheme.textPrimary,
                    )
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
        contentWindowInsets = cabinetScaffoldContentInsets(),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Order matters: a load error wins over an empty list, and the list is shown only when
            // neither applies.
            when {
                state.hasLoadError -> {
                    // Full-screen retry view; its texts come straight from the state's error
                    // fields.
                    TemporaryProblem(
                        title = state.loadingErrorTitle,
                        text = state.loadingErrorDescription,
                        buttonText = state.loadingErrorRetryButton,
                        onClick = { onEvent(MyAdsEvent.RetryLoad) },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.backgroundSecondary),
                    )
                }
                // The empty body is a plain Column, not a lazy list. It shows the same filters and
                // promo blocks as the list, but without scrolling or pull-to-refresh.
                state.isEmpty -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Filters are always visible here because there is no scroll position to
                        // hide them.
                        FiltersSection(
                            state = state,
                            onStatusClick = { onEvent(MyAdsEvent.ShowStatusSheet) },
                            onPromotionClick = { onEvent(MyAdsEvent.ShowPromotionSheet) },
                            onCategoryClick = { onEvent(MyAdsEvent.ShowCategorySheet) },
                            onMoreFiltersClick = { onEvent(MyAdsEvent.NavigateToMoreFilters) },
                        )
                        (state.sellerScore)?.takeIf { state.canOpenScoreCarousel }?.let { score ->
                            LaunchedEffect(score) {
                                onEvent(MyAdsEvent.ScoreBannerShown)
                            }
                            SellerScoreBanner(score, onCtaClick = { onEvent(MyAdsEvent.ScoreBannerCtaClicked) },
                                modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                            )
                        }
                        // Shown only when the feature flag is on and there is at least one
                        // recommendation. A non-null section with no items is skipped.
                        state.vasRecommendations?.takeIf { state.isVasRecommendationsEnabled && it.items.isNotEmpty() }?.let { recs ->
                            VasRecommendationsSection(
                                section = recs,
                                onClick = { rec, order ->
                                    onEvent(MyAdsEvent.NavigateToVasRecommendation(rec, order))
                                },
                                onRecommendationVisible = { rec, order -> onEvent(MyAdsEvent.OnVasRecommendationShown(rec, order)) },
                            )
                        }
                        // A package section with no packages is skipped, so PackageOffersSection
                        // only gets a non-empty list from this screen.
                        state.packageSection?.takeIf { it.packages.isNotEmpty() }?.let { section ->
                            Spacer(Modifier.height(Dimens.size2x))
                            PackageOffersSection(
                                section = section,
                                onApply = { pkgId -> onEvent(MyAdsEvent.NavigateToPackageApply(pkgId)) },
                            )
                        }
                        Spacer(Modifier.height(Dimens.size2x))
                        // Weight 1f makes the empty-state card fill whatever height is left below
                        // the blocks above it.
                        EmptyStateContent(
                            text = state.uiTexts?.screenMyAds?.emptyTitle.orEmpty(),
                            description = state.uiTexts?.screenMyAds?.emptySubtitle.orEmpty(),
                            shape =
                                RoundedCornerShape(
                                    topStart = Dimens.size4x,
                                    topEnd = Dimens.size4x,
                                ),
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
                else -> {
                    // Created only in the list branch, so the pull state is discarded when the
                    // screen switches to the error or empty body.
                    val pullToRefreshState = rememberPullToRefreshState()
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // Pull-to-refresh is attached to the list itself; releasing the pull sends
                        // Refresh, and the spinner follows state.isRefreshing rather than the
                        // gesture.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .pullToRefresh(
                                    isRefreshing = state.isRefreshing,
                                    state = pullToRefreshState,
                                    onRefresh = { onEvent(MyAdsEvent.Refresh) },
                                ),
                            state = listState,
                            contentPadding = PaddingValues(
                                // Нижний отступ под панель массовых действий.
                                bottom = if (state.hasSelection) 220.dp else Dimens.size8x,
                            ),
                        ) {
                            // The filters stay pinned at the top while the rest of the list
                            // scrolls beneath them.
                            stickyHeader {
                                // Slides by the full height of the filters: up to hide while
                                // scrolling forward, down to show. The logic lives in
                                // rememberFiltersVisibility.
                                AnimatedVisibility(
                                    visible = filtersVisible.value,
                                    enter = slideInVertically(initialOffsetY = { -it }),
                                    exit = slideOutVertically(targetOffsetY = { -it }),
                                ) {
                                    FiltersSection(
                                        state = state,
                                        onStatusClick = { onEvent(MyAdsEvent.ShowStatusSheet) },
                                        onPromotionClick = { onEvent(MyAdsEvent.ShowPromotionSheet) },
                                        onCategoryClick = { onEvent(MyAdsEvent.ShowCategorySheet) },
                                        onMoreFiltersClick = { onEvent(MyAdsEvent.NavigateToMoreFilters) },
                                    )
                                }
                            }

                            (state.sellerScore)?.takeIf { state.canOpenScoreCarousel }?.let { score ->
                                item(key = "seller-score-banner") {
                                    LaunchedEffect(score) {
                                        // Fires ScoreBannerShown for each distinct score.
                                        // Lazy items leave composition when scrolled off screen,
                                        // so it may fire again when the banner comes back into
                                        // view.
                                        onEvent(MyAdsEvent.ScoreBannerShown)
                                    }
                                    SellerScoreBanner(score, onCtaClick = { onEvent(MyAdsEvent.ScoreBannerCtaClicked) },
                                        modifier = Modifier.padding(
                                            horizontal = Dimens.size4x,
                                            vertical = Dimens.size2x,
                                        ),
                                    )
                                }
                            }

                            // Uses the same visibility rule as the empty body: the flag must be on
                            // and the items list non-empty.
                            state.vasRecommendations?.takeIf { state.isVasRecommendationsEnabled && it.items.isNotEmpty() }?.let { recs ->
                                item(key = "vas-rec-section") {
                                    VasRecommendationsSection(
                                        section = recs,
                                        onClick = { rec, order ->
                                            onEvent(MyAdsEvent.NavigateToVasRecommendation(rec, order))
                                        },
                                        onRecommendationVisible = { rec, order -> onEvent(MyAdsEvent.OnVasRecommendationShown(rec, order)) },
                                    )
                                }
                            }

                            // The spacer and the card are separate lazy items without keys, so
                            // their identity depends on their position in the list.
                            state.packageSection?.takeIf { it.packages.isNotEmpty() }?.let { section ->
                                item { Spacer(Modifier.height(Dimens.size2x)) }
                                item {
                                    PackageOffersSection(
                                        section = section,
                                        onApply = { pkgId -> onEvent(MyAdsEvent.NavigateToPackageApply(pkgId)) },
                                    )
                                }
                            }

                            // Gap before the sort row. It is always present, even when no promo
                            // blocks are shown above it.
                            item { Spacer(Modifier.height(Dimens.size2x)) }

                            // The sort row also holds the select-all toggle, which flips between
                            // SelectAll and DeselectAll depending on isAllSelected.
                            item {
                                SortControlSection(
                                    state = state,
                                    onSelectAll = {
                                        // Все уже выбраны → снять всё, иначе выбрать все.
                                        if (state.isAllSelected) onEvent(MyAdsEvent.DeselectAll) else onEvent(MyAdsEvent.SelectAll)
                                    },
                                    onSortClick = { onEvent(MyAdsEvent.ShowSortSheet) },
                                )
                            }

                            // Each ad is keyed by its id, so per-row state follows the ad when the
                            // list is reordered or refreshed. Lazy lists require these keys to be
                            // unique, so a repeated id fails at runtime.
                            itemsIndexed(
                                items = state.ads,
                                key = { _, ad -> ad.id },
                            ) { idx, _ ->
                                MyAdListItem(state.ads, onEvent, state)(this, idx)
                            }

                            // The footer spinner exists only while more pages remain and no page
                            // load is running, so it disappears as soon as isLoadingMore becomes
                            // true.
                            if (state.hasMore && !state.isLoadingMore) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(MaterialTheme.colorScheme.backgroundPrimary)
                                            .padding(Dimens.size4x),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(Dimens.size6x),
                                            color = MaterialTheme.colorScheme.accentGraphite,
                                        )
                                    }
                                    // Composing the footer is the trigger for loading the next
                                    // page: when it scrolls into view, LoadMore is sent once. It
                                    // can be sent again if the footer leaves the screen and comes
                                    // back while the same conditions hold.
                                    LaunchedEffect(Unit) { onEvent(MyAdsEvent.LoadMore) }
                                }
                            }
                        }
                        // Placed after the list in the same Box, so it draws over the list's top
                        // centre.
                        PullToRefreshDefaults.Indicator(state = pullToRefreshState, isRefreshing = state.isRefreshing, modifier = Modifier.align(Alignment.TopCenter))
                    }
                }
            }

            // Drawn after the chosen body inside the same Box, so the loading placeholder covers
            // it rather than replacing it.
            if (state.isLoading) {
                MyAdsLoadingContent(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.backgroundSecondary),
                )
            }

            // Always composed and aligned to the bottom; visible follows hasSelection. The list's
            // larger bottom padding during selection keeps its last rows reachable above this bar.
            SelectionActionBar(
                visible = state.hasSelection,
                count = state.selectedCount,
                counterText = state.uiTexts?.screenBulkActions?.selectedCount.orEmpty(),
                hideOrRestoreText = state.uiTexts?.screenBulkActions?.buttonHide.orEmpty(),
                deleteText = state.uiTexts?.screenBulkActions?.buttonDelete.orEmpty(),
                onHideOrRestore = { onEvent(MyAdsEvent.HideSelectedAds) },
                onDelete = { onEvent(MyAdsEvent.ShowDeleteConfirmation) },
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

// Блок скидочных пакетов: одна карточка на всю ширину или горизонтальный список.
@Composable
internal fun PackageOffersSection(section: PackageSection?, onApply: (Long) -> Unit) {
    // A null section gives an empty list here and no title, so the column still takes its vertical
    // padding.
    val packages = section?.packages.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundSecondary)
            .padding(vertical = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // The title is optional; when it is null, the cards sit directly below the top padding.
        section?.title?.let {
            Text(
                text = it,
                style = MaterialTheme.appTypography.h4,
                color = MaterialTheme.colorScheme.textPrimary,
                modifier = Modifier.padding(horizontal = Dimens.size4x),
            )
        }
        // Exactly one package gets a full-width card; zero packages or two and more fall through
        // to the horizontal row. With zero, the row is empty.
        if (packages.size == 1) {
            val pkg = packages.first()
            PackageOfferCard(
                pkg,
                onClick = { onApply(pkg.id) },
                modifier = Modifier.padding(horizontal = Dimens.size4x),
                fillWidth = true,
            )
        } else {
            // The horizontal padding matches the single-card case, so the first card lines up with
            // the title.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = Dimens.size4x),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // The items are not keyed, so each card's identity follows its position in
                // packages.
                items(packages) { pkg ->
                    PackageOfferCard(pkg, onClick = { onApply(pkg.id) })
                }
            }
        }
    }
}

/**
 * Видимость sticky-фильтров в зависимости от прокрутки списка.
 */
@androidx.compose.runtime.Composable
private fun rememberFiltersVisibility(listState: LazyListState, currentItemCount: Int, minItems: Int = 6): State<Boolean> {
    // Starts visible, so the filters are shown on first display before any scroll signal arrives.
    val visible = remember { mutableStateOf(true) }
    // Read through updated state so the collector below always sees the latest ad count and
    // threshold without restarting the effect, which is keyed only on listState.
    val currentItemCountState = rememberUpdatedState(currentItemCount)
    val currentMinItemsState = rememberUpdatedState(minItems)
    // The collection runs for the life of this listState and restarts only if a different list
    // state is passed in.
    LaunchedEffect(listState) {
        // Recomputes whenever the scroll fields read here change. snapshotFlow emits only when the
        // new signal differs from the previous one.
        snapshotFlow {
            // "At top" means the first item is fully in view: index 0 with zero offset.
            val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            FiltersScrollSignal(atTop, listState.lastScrolledBackward, listState.lastScrolledForward)
        }
            .collect { (atTop, backward, forward) ->
                val ads = currentItemCountState.value
                // Below the threshold the list is too short for hiding to help. Example: 4 ads
                // with the default 6 keep whatever visibility they had unless the list is at the
                // top.
                val minItems = currentMinItemsState.value
                // Example with 20 ads: a forward scroll hides the filters, a backward scroll shows
                // them, and returning to the top always shows them. When neither direction is set,
                // the current value is kept.
                val shouldBeVisible =
                    when {
                        atTop -> true
                        ads < minItems -> visible.value
                        backward -> true
                        forward -> false
                        else -> visible.value
                    }
                // Writes only on an actual change, so the returned state does not notify readers
                // when the value stays the same.
                if (visible.value != shouldBeVisible) visible.value = shouldBeVisible
            }
    }
    // Returned as read-only State, so callers can observe the flag but cannot set it.
    return visible
}

/*
 * Shows a user's profile reviews in Compose, split into pending and completed tabs, with paging,
 * an alert banner and a promo dialog. ProfileReviewsPage gets or creates the view model, collects
 * its UI state and starts two collectors: one sends navigation effects to the host, the other
 * passes host events into the view model. It then hands the state and the view model's onEvent to
 * ProfileReviewsScreen. From there, each user action goes back up as a ProfileReviewsEvent, except
 * opening and closing the promo dialog, which is a saveable local flag. The screen picks one of
 * four layouts: loading, error, all-empty or tabbed content. In the tabbed content, each tab keeps
 * its own scroll state and asks for the next page when the user scrolls near the end.
 */
package com.syverix.profilereviews.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.domain.model.ProfileReview
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert
import com.syverix.profilereviews.domain.model.ProfileReviewsUiTexts
import com.syverix.profilereviews.domain.model.Promo
import com.syverix.profilereviews.ui.screen.components.CompletedReviewCard
import com.syverix.profilereviews.ui.screen.components.EmptyState
import com.syverix.profilereviews.ui.screen.components.ErrorState
import com.syverix.profilereviews.ui.screen.components.LoadingShimmer
import com.syverix.profilereviews.ui.screen.components.PendingReviewCard
import com.syverix.profilereviews.ui.screen.components.ProfileReviewsTabs
import com.syverix.profilereviews.ui.screen.components.helpLinkOrNull
import com.syverix.reviewpromo.GiveawayPromoBanner
import com.syverix.reviewpromo.GiveawayPromoInfoDialog
import com.syverix.storybook.components.AppInfoAlert
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState
import kotlinx.coroutines.flow.Flow

/**
 * Public entry point. Creates the view model via [createViewModel] with [key],
 * forwards [externalEvents] to it and reports navigation effects to [onNavigate].
 */
@Composable
public fun ProfileReviewsPage(
    createViewModel: (String) -> ProfileReviewsViewModel,
    strings: LoadingErrorStrings,
    key: String,
    /**
     * Events from the host that are forwarded to the view model.
     */
    externalEvents: Flow<ProfileReviewsEvent>,
    showHelpButton: Boolean,
    onNavigate: (ProfileReviewsEffect) -> Unit,
) {
    // The initializer runs only when the store has no instance of this view model yet. Because of
    // that, a different key on a later recomposition reuses the existing view model instead of
    // building a new one.
    val viewModel = viewModel { createViewModel(key) }
    // The by delegate reads the collected state on each recomposition, so any new state emitted by
    // the view model redraws the screen.
    val state by viewModel.provideUIState().collectAsState()

    // Keyed on Unit, this effect starts once when the page enters composition and is cancelled
    // when it leaves. The onNavigate captured at that first run is the one it keeps using.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { onNavigate(it) }
    }

    // Keyed on the flow instance, so passing a new flow cancels collection of the old one and
    // starts collecting the new one.
    LaunchedEffect(externalEvents) {
        externalEvents.collect { event -> viewModel.onEvent(event) }
    }

    ProfileReviewsScreen(
        state = state,
        onEvent = viewModel::onEvent,
        strings = strings,
        showHelpButton = showHelpButton,
    )
}

/**
 * Stateless screen: toolbar plus one of loading shimmer, error state, empty
 * layout or the review list, and the promo info dialog.
 */
@Composable
public fun ProfileReviewsScreen(
    state: ProfileReviewsState,
    onEvent: (ProfileReviewsEvent) -> Unit,
    strings: LoadingErrorStrings,
    showHelpButton: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        // Content gets no window insets from the Scaffold.
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        topBar = {
            AppToolbar(
                title = state.uiTexts?.toolbarTitle.orEmpty(),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = { onEvent(ProfileReviewsEvent.OnBackPressed) },
            )
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundPrimary)
                .padding(innerPadding),
        ) {
            // These are read once per recomposition. The flag lives at this level because the
            // banner inside the content sets it and the dialog below reads it. rememberSaveable
            // keeps it across configuration changes.
            val texts = state.uiTexts
            val promo = state.promo
            var showPromoInfoDialog by rememberSaveable { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxSize()) {
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    when {
                        // The shimmer shows only while the first load runs and no texts exist yet.
                        // If texts are present during loading, control falls through to the later
                        // branches.
                        state.isInitialLoading && texts == null -> {
                            LoadingShimmer(modifier = Modifier.fillMaxSize())
                        }
                        // This branch also catches the case where loading has finished but no
                        // texts arrived. Because texts is proved non-null past this branch, the
                        // later branches can use texts without a null check.
                        state.initialError || texts == null -> {
                            ErrorState(
                                strings = strings,
                                onRetry = { onEvent(ProfileReviewsEvent.RetryInitial) },
                            )
                        }
                        // When every tab is empty, this whole-screen layout wins over the tabs, so
                        // the tab bar and the promo banner are not shown.
                        state.isAllEmpty -> {
                            EmptyScreen(
                                alert = state.alert,
                                onEvent = onEvent,
                            ) {
                                EmptyState(
                                    title = texts.emptyAllTitle,
                                    subtitle = texts.emptyAllSubtitle,
                                )
                            }
                        }
                        else -> {
                            // Tapping the promo banner only sets the local flag; no event is sent
                            // to the view model.
                            ProfileReviewsContent(
                                state = state,
                                promo = promo,
                                onPromoClick = { showPromoInfoDialog = true },
                                onEvent = onEvent,
                            )
                        }
                    }
                }
            }

            // Promo info dialog
            val promoInfo = promo?.infoBottomSheet
            // Both conditions are needed. If the flag is true while the promo has no info sheet,
            // nothing is drawn, and the flag stays set until the dialog is closed.
            if (showPromoInfoDialog && promoInfo != null) {
                GiveawayPromoInfoDialog(
                    title = promoInfo.title,
                    bullets = promoInfo.bullets,
                    primaryButtonText = promoInfo.closeButtonText,
                    onPrimaryClick = { showPromoInfoDialog = false },
                    secondaryButtonText = if (promoInfo.hasHelpButton && showHelpButton) {
                        promoInfo.helpButtonText
                    } else {
                        null
                    },
                    onSecondaryClick = {
                        promoInfo.helpButtonUrl?.let { url ->
                            onEvent(ProfileReviewsEvent.OnPromoHelpClicked(url))
                        }
                        showPromoInfoDialog = false
                    },
                    primaryButtonTestTag = "promo_info_close_button",
                    secondaryButtonTestTag = "promo_info_help_button",
                )
            }
        }
    }
}

/**
 * Full-size empty layout: optional alert banner at the top, [content]
 * centered in the remaining space.
 */
@Composable
private fun EmptyScreen(
    alert: ProfileReviewsAlert?,
    onEvent: (ProfileReviewsEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The outer padding and the spacing use the same dimension. The weighted box takes all height
    // left under the optional alert, so the content is centered in that remaining space.
    Column(
        modifier = modifier.fillMaxSize().padding(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size4x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (alert != null) {
            AlertBanner(
                alert = alert,
                onEvent = onEvent,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}

/**
 * Inline footer rendered at the bottom of the list when a next-page fetch
 * fails:
 *
 * - [PaginationErrorKind.INVALID_PARAMS] — passive "Couldn't load more."
 *   caption with no click affordance.
 * - [PaginationErrorKind.GENERIC] — "Couldn't load more. Tap to retry."
 *   caption that calls [onRetry] when clicked.
 */
@Composable
private fun PaginationErrorFooter(
    kind: PaginationErrorKind,
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x),
        contentAlignment = Alignment.Center,
    ) {
        // The when covers every kind, so adding a new PaginationErrorKind will not compile until
        // it gets a caption here.
        val text = when (kind) {
            PaginationErrorKind.INVALID_PARAMS ->
                "Couldn't load more."
            PaginationErrorKind.GENERIC ->
                "Couldn't load more. Tap to retry."
        }
        Text(
            text = text,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            modifier = if (kind == PaginationErrorKind.GENERIC) {
                Modifier.clickable(onClick = onRetry)
            } else {
                Modifier
            },
        )
    }
}

/**
 * Lays out the optional tab bar, the promo banner for the pending tab only, and the active tab's
 * list, all in one column.
 */
@Composable
private fun ProfileReviewsContent(
    state: ProfileReviewsState,
    promo: Promo?,
    onPromoClick: () -> Unit,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    // Each tab keeps its own scroll position.
    val pendingListState = rememberLazyListState()
    // Both list states are remembered whether or not their tab is active. Switching tabs therefore
    // only changes which one is passed down, and neither scroll position is lost.
    val completedListState = rememberLazyListState()
    val activeListState = if (state.activeTab == ProfileReviewTab.PENDING) {
        pendingListState
    } else {
        completedListState
    }
    Column(modifier = Modifier.fillMaxSize()) {
        if (state.showTabs && state.tabs.isNotEmpty()) {
            // Finds where the active tab sits in the tab list by matching its apiValue. For
            // example, with tabs [completed, pending] and PENDING active, the index is 1. If no
            // tab matches, the result is -1, which is coerced to 0 so the first tab is
            // highlighted.
            val selectedIndex = state.tabs.indexOfFirst {
                it.type == state.activeTab.apiValue
            }
            ProfileReviewsTabs(
                tabs = state.tabs,
                selectedIndex = selectedIndex.coerceAtLeast(0),
                onTabSelected = { index ->
                    val type = state.tabs.getOrNull(index)?.type
                    val mapped = ProfileReviewTab.entries.firstOrNull {
                        // Maps the tapped index back to an enum value through the tab's type. An
                        // index out of range or an unknown type falls back to PENDING.
                        it.apiValue == type
                    } ?: ProfileReviewTab.PENDING
                    onEvent(ProfileReviewsEvent.SwitchTab(mapped))
                },
            )
        }
        // Promo banner above the list, on the pending tab only.
        if (state.activeTab == ProfileReviewTab.PENDING &&
            promo != null &&
            promo.hasBanner
        ) {
            // The CTA text is shown only when the info sheet can be opened. The click still calls
            // onPromoClick either way, and the dialog appears only if the promo has
            // infoBottomSheet.
            GiveawayPromoBanner(
                title = promo.text.orEmpty(),
                cta = promo.ctaText.takeIf { promo.canOpenInfoSheet },
                onClick = onPromoClick,
                modifier = Modifier.padding(
                    start = Dimens.size4x,
                    top = Dimens.size4x,
                    end = Dimens.size4x,
                ),
                testTag = "promo_banner_cta",
            )
        }
        // Only the active tab's list state is passed, so TabContent scrolls and pages against that
        // tab's own position.
        TabContent(
            state = state,
            listState = activeListState,
            onEvent = onEvent,
        )
    }
}

@Composable
internal fun TabContent(
    state: ProfileReviewsState,
    listState: LazyListState,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    // Without texts, nothing is drawn. The screen normally shows ErrorState before reaching here
    // in that case.
    val texts = state.uiTexts ?: return
    val active = state.activeTabState
    if (active.reviews.isEmpty()) {
        // Empty tab: alert banner on top, the tab's empty state centered below.
        EmptyScreen(
            alert = state.alert,
            onEvent = onEvent,
        ) {
            TabEmptyState(state = state, onEvent = onEvent)
        }
        return
    }
    // Request the next page once the last visible item is within 3 items of the end.
    val shouldLoadMore by remember(listState, active) {
        // The item count includes the alert item and any footer item, not just the reviews. For
        // example, with 20 items in total and item 17 as the last one visible, 17 >= 17, so the
        // result is true. The remember is keyed on active because active is a plain value captured
        // in the lambda: a new tab-state snapshot must rebuild the derivation. Otherwise it would
        // keep checking stale paging flags.
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val totalItems = listState.layoutInfo.totalItemsCount
            totalItems > 0 &&
                lastVisibleIndex >= totalItems - 3 &&
                active.hasMorePages &&
                !active.isLoadingMore &&
                active.paginationError == null
        }
    }
    // The effect restarts only when the Boolean changes, so staying near the end sends
    // LoadNextPage once. While a page loads, isLoadingMore makes the value false. If the list is
    // still near the end when the page arrives, the value turns true again and the next load
    // follows.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) onEvent(ProfileReviewsEvent.LoadNextPage)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size6x),
    ) {
        // The alert is the first item when present, which shifts every review's list index up by
        // one.
        state.alert?.let { alert ->
            item(key = "alert") {
                AlertBanner(
                    alert = alert,
                    onEvent = onEvent,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // Items are keyed by leadId, so two reviews with the same leadId in one tab break the
        // LazyColumn, which rejects duplicate keys. The content type is the state class, so only
        // cards of the same kind reuse each other's layouts.
        items(
            count = active.reviews.size,
            key = { active.reviews[it].leadId },
            contentType = { active.reviews[it].state::class },
        ) { index ->
            val review = active.reviews[index]
            ReviewItem(
                review = review,
                texts = texts,
                onEvent = onEvent,
            )
        }
        when {
            // isLoadingMore is checked first, so while a page is loading, any stored
            // paginationError footer is hidden.
            active.isLoadingMore -> item(key = "loading_more") {
            }
            active.paginationError != null -> item(key = "page_error") {
                PaginationErrorFooter(
                    kind = active.paginationError,
                    onRetry = { onEvent(ProfileReviewsEvent.RetryPage) },
                )
            }
            else -> Unit
        }
    }
}

@Composable
private fun AlertBanner(
    alert: ProfileReviewsAlert,
    onEvent: (ProfileReviewsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the alert, so the help link is worked out again only when an unequal alert arrives.
    val link = remember(alert) { alert.helpLinkOrNull() }
    // When the alert has no help link, both the link text and the click handler are null.
    AppInfoAlert(
        text = alert.text,
        modifier = modifier,
        linkText = link?.text,
        onLinkClick = link?.let { { onEvent(ProfileReviewsEvent.OnHelpLinkClicked(it.url)) } },
        testTag = "profile_reviews_alert_help_link",
    )
}

@Composable
private fun TabEmptyState(
    state: ProfileReviewsState,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    val texts = state.uiTexts ?: return
    // Only the completed tab's empty state has a button, which sends OnEmptyCompletedCtaClicked.
    when (state.activeTab) {
        ProfileReviewTab.PENDING -> EmptyState(
            title = texts.emptyPendingTitle,
            subtitle = texts.emptyPendingSubtitle,
        )
        ProfileReviewTab.COMPLETED -> EmptyState(
            title = texts.emptyCompletedTitle,
            subtitle = texts.emptyCompletedSubtitle,
            buttonText = texts.emptyCompletedCta,
            onClick = { onEvent(ProfileReviewsEvent.OnEmptyCompletedCtaClicked) },
        )
    }
}

@Composable
internal fun ReviewItem(
    review: ProfileReview,
    texts: ProfileReviewsUiTexts,
    onEvent: (ProfileReviewsEvent) -> Unit,
) {
    // Pending is matched as a single value, while the two completed states are matched by type and
    // share one card. A pending card's rate click always sends stars = 0, together with the
    // review's leadId and advertId.
    when (review.state) {
        ProfileReview.State.Pending -> PendingReviewCard(
            review = review,
            texts = texts,
            enabled = true,
            onCardClick = { onEvent(ProfileReviewsEvent.OnAdvertClicked(review.advertId)) },
            onRateClick = {
                onEvent(
                    ProfileReviewsEvent.OnRateClicked(
                        leadId = review.leadId,
                        advertId = review.advertId,
                        stars = 0,
                    ),
                )
            },
            onDealFailedClick = {
                onEvent(
                    ProfileReviewsEvent.OnDealFailedClicked(
                        leadId = review.leadId,
                        advertId = review.advertId,
                    ),
                )
            },
        )
        is ProfileReview.State.CompletedSuccess,
        is ProfileReview.State.CompletedFailed -> CompletedReviewCard(
            review = review,
            texts = texts,
            onClick = { onEvent(ProfileReviewsEvent.OnAdvertClicked(review.advertId)) },
        )
    }
}

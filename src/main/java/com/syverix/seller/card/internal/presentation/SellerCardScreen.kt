/*
 * Renders a seller card screen: a scaffold whose toolbar and body come entirely from state, with
 * user actions sent as SellerCardEvent through onEvent rather than changing state here. The body
 * shows a shimmer while the profile loads, then an error block, then the loaded content, in that
 * order of priority. The loaded content is a single lazy list of a header item, a sticky tab row
 * and the selected tab's items. The list state is created once from the initial index and offset,
 * and later scroll changes are reported through onScrollChanged. Local effects request the next
 * advert page near the list end, scroll back to the tab row when the tab changes, and enable
 * pull-to-refresh only on the items tab.
 */
package com.syverix.seller.card.internal.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.syverix.icons.R.drawable
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.icons._24.arrowsandactions.IcShare
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.pink
import com.syverix.seller.card.R.string
import com.syverix.seller.card.internal.presentation.components.AboutSellerContent
import com.syverix.seller.card.internal.presentation.components.ContactsContent
import com.syverix.seller.card.internal.presentation.components.SellerCardContentShimmer
import com.syverix.seller.card.internal.presentation.components.SellerCardHeader
import com.syverix.seller.card.internal.presentation.components.sellerItems
import com.syverix.seller.card.internal.presentation.components.SellersCardVerifiedBannerBlock
import com.syverix.seller.card.internal.presentation.model.SellerTabType
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.tabs.AppTabItem
import com.syverix.storybook.components.tabs.AppTabRow
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem
import kotlinx.coroutines.flow.drop

/**
 * Distance in dp from the viewport's bottom edge. When the end of the last visible item is closer
 * than this, the next advert page is requested. SellerCardContent converts it to pixels with the
 * current density.
 */
private const val PAGINATION_THRESHOLD_DP: Int = 600

/**
 * The initial scroll arguments are read only when the list state is first remembered, so changing
 * them later does not move the list.
 */
@Composable
public fun SellerCardScreen(
    modifier: Modifier = Modifier,
    state: SellerCardState.UiState,
    onEvent: (SellerCardEvent) -> Unit,
    /** Индекс первого видимого айтема. */
    initialFirstVisibleItemIndex: Int = 0,
    /** Смещение первого видимого айтема. Используется вместе с [initialFirstVisibleItemIndex]. */
    initialFirstVisibleItemScrollOffset: Int = 0,
    /** Вызывается при изменении позиции списка (индекс + смещение первого видимого айтема). */
    onScrollChanged: (firstVisibleIndex: Int, scrollOffset: Int) -> Unit = { _, _ -> },
) {
    // This uses plain remember with no keys and no saver, so the position is kept across
    // recompositions but is not kept once the screen leaves composition. After that it can only be
    // restored from the initial arguments.
    val listState =
        remember {
            LazyListState(
                firstVisibleItemIndex = initialFirstVisibleItemIndex,
                firstVisibleItemScrollOffset = initialFirstVisibleItemScrollOffset,
            )
        }

    // Начальная позиция не сообщается, только последующие изменения.
    LaunchedEffect(listState) {
        // A pair is emitted whenever the index or the offset changes. drop(1) removes the first
        // emission, which is the starting position.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .drop(1)
            .collect { (index, offset) -> onScrollChanged(index, offset) }
    }

    Scaffold(
        modifier = modifier.semantics {
            // Exposes test tags as resource ids for everything inside the scaffold, so UI test
            // tooling can find nodes by those tags.
            testTagsAsResourceId = true
        },
        topBar = {
            AppToolbar(
                navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                onNavigationClick = { onEvent(SellerCardEvent.OnBackClicked) },
                actions = {
                    when (val sellerInfo = state.sellerInfo) {
                        // There is no favorite button until seller info is present.
                        null -> Unit
                        else -> {
                            // The value is read at composition time, and the click sends its
                            // negation as newState. The icon only changes once a new state with
                            // the updated flag arrives.
                            val isFavorite = sellerInfo.isFavorite

                            IconButton(
                                onClick = {
                                    onEvent(
                                        SellerCardEvent.OnAddSellerToFavoriteClicked(
                                            newState = !isFavorite,
                                        ),
                                    )
                                },
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(
                                        if (isFavorite) {
                                            // The filled icon is paired with the pink tint below.
                                            // The outline icon uses the theme's primary icon
                                            // colour.
                                            drawable.ic_favorite_fill
                                        } else {
                                            drawable.ic_favorite
                                        },
                                    ),
                                    contentDescription = sellerInfo.toolbarTexts?.favoriteContentDescription,
                                    tint = if (isFavorite) {
                                        pink
                                    } else {
                                        MaterialTheme.colorScheme.iconPrimary
                                    },
                                )
                            }
                        }
                    }

                    if (state.sellerInfo?.shareLink != null) {

                        // The share button exists only while shareLink is non-null. The click
                        // event itself carries no link.
                        IconButton(
                            onClick = { onEvent(SellerCardEvent.OnShareClicked) },
                        ) {
                            Icon(
                                imageVector = ArrowsAndActions24.IcShare,
                                contentDescription = state.sellerInfo.toolbarTexts?.shareContentDescription,
                                tint = MaterialTheme.colorScheme.iconPrimary,
                            )
                        }
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.backgroundSecondary),
        ) {
            // Branch order sets priority: loading beats error, and error beats content. If nothing
            // is loading, there is no error and sellerInfo is null, the box stays empty.
            when {
                state.isProfileLoading -> {
                    SellerCardContentShimmer()
                }

                state.error != null -> {
                    TemporaryProblem(
                        modifier = Modifier.fillMaxSize(),
                        title = stringResource(string.common_error_title),
                        text = state.error.message.ifEmpty {
                            // An empty error message falls back to the generic description string.
                            stringResource(string.common_error_description)
                        },
                        buttonText = stringResource(string.common_error_btn),
                        onClick = if (state.error.showRetry) {
                            {
                                // The retry handler is built only when showRetry is true.
                                // Otherwise null is passed instead of a click handler.
                                onEvent(SellerCardEvent.OnRetry)
                            }
                        } else {
                            null
                        },
                    )
                }

                // SellerCardContent checks sellerInfo again and returns early itself, so reaching
                // here with non-null info is what makes it draw.
                state.sellerInfo != null -> {
                    SellerCardContent(
                        state = state,
                        listState = listState,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Основное содержимое экрана продавца после загрузки профиля.
 * Один [LazyColumn]: [stickyHeader] для tabs (залипает у верхнего края) и контент выбранного таба.
 */
@Composable
private fun SellerCardContent(
    state: SellerCardState.UiState,
    listState: LazyListState,
    onEvent: (SellerCardEvent) -> Unit,
) {
    // With no seller info, nothing is composed, including the effects below.
    val sellerInfo = state.sellerInfo ?: return
    // If selectedTabIndex is out of range or tabs is empty, this is null. In that case no tab
    // content is added and load-more never fires.
    val selectedTab = state.tabs.getOrNull(state.selectedTabIndex)

    // Example: at density 2.75, 600 dp becomes 1650 px.
    val paginationThresholdPx = with(LocalDensity.current) { PAGINATION_THRESHOLD_DP.dp.toPx() }
    // Последний видимый айтем ближе порога (в пикселях) к концу вьюпорта.
    val shouldLoadMore by remember {
        // derivedStateOf recomputes when the layout info it reads changes, but readers are only
        // notified when the boolean result flips.
        derivedStateOf {
            // While the header item (index 0) is still the first visible item, paging is never
            // triggered, even if the list is short.
            if (listState.firstVisibleItemIndex == 0) return@derivedStateOf false

            val layoutInfo = listState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            // Example: the last item has offset 1800 and size 400, and the viewport ends at 2000.
            // The distance is 200, which is under 1650, so more is loaded. A fully visible last
            // item that ends above the viewport gives a negative distance, which also passes.
            val distanceToEnd = lastVisibleItem.offset + lastVisibleItem.size - layoutInfo.viewportEndOffset

            distanceToEnd < paginationThresholdPx
        }
    }
    // Keying on the advert count reruns the effect after a page arrives. If the list end is still
    // within the threshold, the next page is then requested without waiting for shouldLoadMore to
    // flip.
    LaunchedEffect(shouldLoadMore, state.sellerItemsState.adverts.size) {
        if (!shouldLoadMore) return@LaunchedEffect

        // A page is requested only on the items tab, only when the state says more exist, and
        // never while an initial or paging load is running. This avoids duplicate requests.
        if (selectedTab?.type == SellerTabType.SELLER_ITEMS &&
            state.sellerItemsState.hasMore &&
            !state.sellerItemsState.isLoading &&
            !state.sellerItemsState.isLoadingMore
        ) {
            onEvent(SellerCardEvent.OnLoadMoreAdverts)
        }
    }

    // Seeded with the current index, so the effect's first run on composition sees no change and
    // keeps a restored scroll position.
    var previousTabIndex by remember { mutableIntStateOf(state.selectedTabIndex) }
    LaunchedEffect(state.selectedTabIndex) {
        if (previousTabIndex == state.selectedTabIndex) return@LaunchedEffect
        previousTabIndex = state.selectedTabIndex
        // Item 0 is the header and item 1 is the sticky tab row. When the list is scrolled past
        // the tab row into tab content, it jumps so the row is at the top and the new tab starts
        // right below it. If the header is still on screen, the position is left alone.
        if (listState.firstVisibleItemIndex > 1) {
            // scrollToItem jumps instantly, with no animation.
            listState.scrollToItem(index = 1, scrollOffset = 0)
        }
    }

    val isSellerItemsTab = selectedTab?.type == SellerTabType.SELLER_ITEMS
    val pullToRefreshState = rememberPullToRefreshState()

    val density = LocalDensity.current
    // Высота вьюпорта за вычетом Dimens.size12x — минимальная высота контента таба.
    val remainingHeight by remember {
        // Before the first layout the viewport height is 0. The result is then 0 dp, which the tab
        // boxes treat as no minimum height.
        derivedStateOf {
            val viewportHeightPx = listState.layoutInfo.viewportSize.height
            if (viewportHeightPx > 0) {
                // Pixels are converted to dp with the current density before Dimens.size12x is
                // subtracted. For example, 2200 px at density 2.75 is 800 dp, before the
                // subtraction.
                with(density) { viewportHeightPx.toDp() } - Dimens.size12x
            } else {
                0.dp
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Pull-to-refresh is attached to the whole list but enabled only on the items tab. Its
        // spinner state follows the items state's isRefreshing flag.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.backgroundSecondary)
                .pullToRefresh(
                    state = pullToRefreshState,
                    isRefreshing = state.sellerItemsState.isRefreshing,
                    enabled = isSellerItemsTab,
                    onRefresh = { onEvent(SellerCardEvent.OnRefresh) },
                ),
            state = listState,
        ) {
            // The header is always item 0. The tab-switch scroll and the paging check both rely on
            // this position.
            item(key = "header") {
                SellerCardHeader(
                    sellerName = sellerInfo.name,
                    sellerLogo = sellerInfo.avatarUrl,
                    ecosystemColor = sellerInfo.avatarBackgroundColor,
                    verified = sellerInfo.isVerified,
                    isSubscribed = sellerInfo.isEMongoliaVerified,
                    headerTexts = sellerInfo.headerTexts,
                    statistics = sellerInfo.statistic,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Dimens.size2x),
                    onAction = onEvent,
                )

                // The banner is part of the same lazy item as the header, so it never shifts the
                // tab row's index.
                state.verificationBanner?.let { banner ->
                    SellersCardVerifiedBannerBlock(
                        text = banner.text,
                        modifier = Modifier.padding(bottom = Dimens.size2x),
                    )
                }
            }

            // Stays pinned to the top edge once the list scrolls past it. Tab clicks only send the
            // selected index, and the displayed selection changes when new state arrives.
            stickyHeader(key = "tabs") {
                AppTabRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colorScheme.backgroundPrimary,
                            shape = RoundedCornerShape(
                                topStart = Dimens.size4x,
                                topEnd = Dimens.size4x,
                            ),
                        ),
                    items = state.tabs.map { tab ->
                        AppTabItem(
                            uuid = tab.id,
                            title = tab.title,
                        )
                    },
                    selectedIndex = state.selectedTabIndex,
                    onTabClick = { index ->
                        onEvent(SellerCardEvent.OnTabSelected(index))
                    },
                )
            }

            // A null tab type adds nothing after the tab row.
            when (selectedTab?.type) {
                SellerTabType.SELLER_ITEMS -> {
                    // sellerItems adds its own items to this list scope. Its callbacks are mapped
                    // to events, for example a shown card becomes an event carrying only its id.
                    sellerItems(
                        state = state.sellerItemsState,
                        minContentHeight = remainingHeight,
                        onAdvertClicked = { advertUrl ->
                            onEvent(SellerCardEvent.OnAdvertClicked(advertUrl))
                        },
                        onFilterChipClicked = { chip ->
                            onEvent(SellerCardEvent.OnFilterChipClicked(chip))
                        },
                        onFilterChipCleared = { chip ->
                            onEvent(SellerCardEvent.OnFilterChipCleared(chip))
                        },
                        onRetry = {
                            onEvent(SellerCardEvent.OnRetryItems)
                        },
                        onCardShown = { advert ->
                            onEvent(SellerCardEvent.OnAdvertShown(advert.id))
                        },
                    )
                }

                SellerTabType.ABOUT_SELLER -> {
                    // Each tab uses its own item key, so content from one tab is not reused in the
                    // slot of another.
                    item(key = "about_content") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (remainingHeight > 0.dp) {
                                        // The minimum height is applied only when it is positive.
                                        // It keeps short tab content tall enough to fill the
                                        // viewport apart from a Dimens.size12x band.
                                        Modifier.defaultMinSize(minHeight = remainingHeight)
                                    } else {
                                        Modifier
                                    },
                                )
                                .background(MaterialTheme.colorScheme.backgroundPrimary),
                        ) {
                            AboutSellerContent(state = state.aboutSellerState)
                        }
                    }
                }

                SellerTabType.CONTACTS -> {
                    item(key = "contacts_content") {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (remainingHeight > 0.dp) {
                                        // This is the same minimum-height rule as the about tab,
                                        // applied to the contacts content.
                                        Modifier.defaultMinSize(minHeight = remainingHeight)
                                    } else {
                                        Modifier
                                    },
                                )
                                .background(MaterialTheme.colorScheme.backgroundPrimary),
                        ) {
                            ContactsContent(
                                state = state.contactsState,
                                onContactClick = { contact ->
                                    onEvent(SellerCardEvent.OnContactClicked(contact))
                                },
                            )
                        }
                    }
                }

                null -> Unit
            }
        }

        // The indicator is drawn above the list at the top centre. It is shown under the same
        // condition that enables the pull-to-refresh modifier, so it never appears on other tabs.
        if (isSellerItemsTab) {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = state.sellerItemsState.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/*
 * Renders the screen where a seller picks which of their ads receive a wallet-paid service, driven
 * entirely by an immutable WalletApplyState. WalletApplyScreen chooses one of four bodies: error,
 * loading placeholders, empty message, or the paged ad list built by walletApplyContent. The
 * screen never changes selection, sort or paging itself; every user action goes out through a
 * callback carrying at most an ad id, and the result is expected back as a new state.
 * WalletApplyButton is the bottom bar and reports the selected count through semantics for UI
 * tests. mockWalletApplyState builds a three-ad sample state with two ads selected.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.accentGraphite
import com.syverix.palette.borderDefault
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.myads.AdStatus
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.ui.component.EmptyStateContent
import com.syverix.sellercabinet.ui.component.ListingCard
import com.syverix.sellercabinet.ui.component.SortControlSection
import com.syverix.sellercabinet.ui.screen.promotion.apply.ApplyPromoTestTags
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem

/**
 * Bottom-bar apply action; the test tag and the selectedAdCount semantics property let UI tests
 * read how many ads the button applies to without parsing its text.
 */
@Composable
fun WalletApplyButton(
    text: String,
    enabled: Boolean,
    loading: Boolean,
    selectedCount: Int,
    onClick: () -> Unit,
) {
    // Full-width primary-coloured strip with uniform padding, so the button sits inset from the
    // screen edges and the secondary scaffold colour does not show around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(Dimens.size4x),
    ) {
        // loading and enabled are passed straight through; the screen always passes loading =
        // false, so the spinner state is only reachable from other callers.
        PrimaryButton(
            text = text,
            onClick = { onClick() },
            modifier = Modifier
                .testTag("apply_promo_apply_button")
                .semantics { with(ApplyPromoTestTags) { selectedAdCount = selectedCount } }
                .fillMaxWidth()
                .height(Dimens.size12x),
            isLoading = loading,
            enabled = enabled,
        )
    }
}

/**
 * Wallet apply screen — lists the user's ads so they can be selected
 * for the chosen wallet service, with sorting, paging and an apply button.
 */
@Composable
fun WalletApplyScreen(
    state: WalletApplyState,
    onBackClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onSortClick: () -> Unit,
    onAdSelectChange: (Long) -> Unit,
    onAdClick: (Long) -> Unit = {},
    onApplyClick: () -> Unit,
    onLoadMore: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The scaffold's innerPadding is applied to the body Column below, which keeps list content
    // from being drawn under the toolbar or the apply button.
    Scaffold(
        modifier = modifier.testTag("apply_promo_screen"),
        topBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            ) {
                // The title comes from state.resolvedTitle rather than the raw uiTexts title, and
                // back navigation is delegated entirely to onBackClick.
                AppToolbar(
                    title = state.resolvedTitle,
                    navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                    onNavigationClick = onBackClick,
                    titleTestTag = "apply_promo_toolbar_title",
                    navigationTestTag = "apply_promo_toolbar_back",
                )
            }
        },
        bottomBar = {
            WalletApplyButton(
                text = state.buttonText,
                enabled = state.canApply,
                loading = false,
                selectedCount = state.selectedCount,
                onClick = onApplyClick,
            )
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Branch order matters: a load error wins over isLoading and isEmpty, and loading wins
            // over empty, so a state that is both loading and empty still shows placeholders.
            when {
                state.hasLoadError -> {
                    // Full-size error body; its button calls onRetryClick, and nothing on this
                    // screen clears hasLoadError itself.
                    TemporaryProblem(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(MaterialTheme.colorScheme.backgroundSecondary),
                        title = state.loadingErrorTitle,
                        text = state.loadingErrorDescription,
                        buttonText = state.loadingErrorRetryButton,
                        onClick = onRetryClick,
                    )
                }

                state.isLoading -> {
                    // Fixed gap above the placeholder list; here it sits outside the LazyColumn,
                    // so unlike the loaded list's leading item it does not scroll.
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                    // Placeholder list with rounded top corners only, drawn on the primary colour
                    // over the scaffold's secondary background.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = MaterialTheme.colorScheme.backgroundPrimary,
                                shape = RoundedCornerShape(
                                    topStart = Dimens.size4x,
                                    topEnd = Dimens.size4x,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp,
                                ),
                            ),
                    ) {
                        // One header placeholder taken from a fixed lambda, so it is not rebuilt
                        // on each recomposition.
                        item(content = ComposableSingletonsWalletApplyScreen.sortControlShimmerItem)

                        // Exactly five card placeholders; the number is fixed here and does not
                        // follow any page size in the state.
                        items(5, itemContent = ComposableSingletonsWalletApplyScreen.listingCardShimmerItem)
                    }
                }

                state.isEmpty -> {
                    // Same non-scrolling top gap as the loading branch, so the empty message lines
                    // up with where the list would start.
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                    // If uiTexts is null, the title falls back to an empty string and the
                    // description is passed as null.
                    EmptyStateContent(
                        modifier = Modifier.fillMaxSize(),
                        text = state.uiTexts?.emptyTitle ?: "",
                        description = state.uiTexts?.emptySubtitle,
                        shape = RoundedCornerShape(
                            topStart = Dimens.size4x,
                            topEnd = Dimens.size4x,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        ),
                    )
                }

                else -> {
                    // Loaded branch; the gap and rounded corners are items inside
                    // walletApplyContent, so they scroll together with the ads.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // All callbacks are forwarded unchanged; only onBackClick, onApplyClick
                        // and onRetryClick stay at the screen level.
                        walletApplyContent(
                            state = state,
                            onSelectAllClick = onSelectAllClick,
                            onSortClick = onSortClick,
                            onAdSelectChange = onAdSelectChange,
                            onAdClick = onAdClick,
                            onLoadMore = onLoadMore,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the loaded list in this order: leading spacer, select-all and sort header, one card per
 * ad, an optional paging indicator, and a trailing spacer.
 */
private fun LazyListScope.walletApplyContent(
    state: WalletApplyState,
    onSelectAllClick: () -> Unit,
    onSortClick: () -> Unit,
    onAdSelectChange: (Long) -> Unit,
    onAdClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Leading gap item taken from a fixed lambda; it separates the first card from the toolbar and
    // scrolls away with the list.
    item(content = ComposableSingletonsWalletApplyScreen.fillWidthSpacerItem)

    // ── Select All ──
    item {
        // selectableCount is the size of the whole loaded list, including ads whose isSelectable
        // is false; the sort chip is hidden when sortOptions is empty.
        SortControlSection(
            selectedCount = state.selectedCount,
            selectableCount = state.ads.size,
            sortLabel = state.sortLabel,
            title = state.selectAllText,
            allSelected = state.isAllSelected,
            showCheckbox = true,
            showSortChip = state.sortOptions.isNotEmpty(),
            onSelectAll = onSelectAllClick,
            onSortClick = onSortClick,
        )
    }

    // ── Ad cards ──
    itemsIndexed(state.ads, key = { _, ad -> ad.id }) { index, ad ->
        val isLast = index == state.ads.lastIndex

        // The list uses ad.id as its key, so ids must be unique, because a LazyColumn rejects
        // duplicate keys. Stable keys keep each card's item state when a new sort reorders the
        // ads.
        Column(
            modifier = Modifier
                .testTag(ApplyPromoTestTags.adCard(ad.id))
                .background(
                    color = MaterialTheme.colorScheme.backgroundPrimary,
                    shape = if (isLast) {
                        // Only the last loaded card rounds its bottom corners; with three ads,
                        // index 2 is rounded and indexes 0 and 1 stay square, so the cards read as
                        // one panel.
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = Dimens.size4x,
                            bottomEnd = Dimens.size4x,
                        )
                    } else {
                        // Cards in the middle are square so neighbouring cards join without gaps.
                        RoundedCornerShape(0.dp)
                    },
                ),
        ) {
            // The checkbox state is derived from state.selectedAdIds on every composition; tapping
            // it only reports the ad id, and the box changes only when the owner supplies a new
            // selectedAdIds.
            ListingCard(
                ad = ad,
                checked = ad.id in state.selectedAdIds,
                onCheckboxClick = { onAdSelectChange(ad.id) },
                testTag = ApplyPromoTestTags.adCardCheckbox(ad.id),
                onClick = { onAdClick(ad.id) },
            )

            // Dividers go only between cards; the last card has none because its rounded bottom
            // edge closes the panel.
            if (!isLast) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = Dimens.size4x),
                    thickness = Dimens.size1dp,
                    color = MaterialTheme.colorScheme.borderDefault,
                )
            }
        }
    }

    // Showing this progress item requests the next page
    if (state.hasMore && !state.isLoadingMore) {
        // The item exists only while hasMore is true and no page is in flight. Because it is lazy,
        // it is composed only when scrolled near the viewport.
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(Dimens.size4x),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner is decorative; the page request comes from the effect below, not
                // from any visible progress value.
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.size6x),
                    color = MaterialTheme.colorScheme.accentGraphite,
                )
            }
            // Keyed on Unit, so this runs once per time the item enters composition. Setting
            // isLoadingMore removes the item, and clearing it re-adds the item, which fires the
            // next request. If the owner never sets isLoadingMore, no further request fires while
            // the item stays on screen.
            LaunchedEffect(Unit) {
                onLoadMore()
            }
        }
    }

    // Trailing gap item taken from a fixed lambda; it always comes last, after the paging
    // indicator when that is shown.
    item(content = ComposableSingletonsWalletApplyScreen.spacer4xItem)
}

// ══════════════════════════════════════════════════════════════════
// Mock
// ══════════════════════════════════════════════════════════════════

fun mockWalletApplyState() = WalletApplyState(
    serviceType = "premium_top",
    service = WalletService(
        type = WalletServiceType.PREMIUM_TOP,
        name = "VIP",
        title = "Raise to VIP",
        badgeColor = "#E80000",
    ),
    wallet = Wallet(
        balance = 285.0,
        balanceFormatted = "€285.00",
        currency = "EUR",
    ),
    ads = listOf(
        MyAd(
            id = 1,
            title = "Mercedes-Benz G-Class 4,0L 2026",
            price = "€285.000",
            priceRaw = 285000.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = AdPromotion(
                type = PromotionType.PREMIUM_TOP,
                label = "VIP",
                color = "#FF0000",
                expires = "VIP until 14.04.2026, 17:29",
            ),
            isSelectable = true,
        ),
        MyAd(
            id = 2,
            title = "BMW X6 3,0L 2022",
            price = "€61.500",
            priceRaw = 61500.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = null,
            isSelectable = true,
        ),
        MyAd(
            id = 3,
            title = "Toyota Aqua 1,5L 2019",
            price = "€9.300",
            priceRaw = 9300.0,
            currency = "EUR",
            imageUrl = "",
            status = AdStatus.ACTIVE,
            metaLine = "Active until 14.04.2026, 17:29",
            promotion = null,
            isSelectable = true,
        ),
    ),
    selectedAdIds = setOf(1L, 2L),
    sortOptions = listOf(
        SortOption("date_desc", "Newest first", isDefault = true),
        SortOption("date_asc", "Oldest first", isDefault = false),
        SortOption("price_asc", "Price: Low to High", isDefault = false),
        SortOption("price_desc", "Price: High to Low", isDefault = false),
    ),
    currentSortKey = "date_desc",
    uiTexts = ScreenWalletApplyTexts(
        title = "{service_name}",
        checkboxSelectAll = "Select all",
        buttonApply = "Apply {service_label} to {n} ads",
        buttonApplyDisabled = "Apply {service_label}",
        emptyTitle = "No eligible ads",
        emptySubtitle = "None of your ads are eligible for this service",
    ),
)

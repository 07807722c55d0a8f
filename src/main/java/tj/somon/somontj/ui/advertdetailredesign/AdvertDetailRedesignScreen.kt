/*
 * Draws the advert detail screen from an immutable UiState and sends every user action out as an
 * AdvertDetailRedesignEvent through a single onEvent callback. AdvertDetailRedesignScreen first
 * chooses between the full-screen gallery and a Scaffold with a toolbar. Inside the Scaffold, the
 * body shows one of four things: loading placeholders, an error with retry, the unavailable intro
 * followed by recommendations, or the full ContentScreen grid. ContentScreen and
 * AdvertUnavailableContent both use a two-column LazyVerticalGrid and the same
 * recommendationsSection. Load-more, first-scroll and impression events come from snapshotFlow
 * collectors that watch that grid's LazyGridState, so the only local state is scroll position and
 * remembered derived values.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syverix.advertreviews.ui.screen.components.infosheet.ReviewsInfoBottomSheet
import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.feed.FeedAd
import kotlinx.coroutines.launch
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.advertdetailredesign.ads.BannerAdState
import tj.somon.somontj.ui.advertdetailredesign.ads.YandexFeedAd
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.contactbuttonsblock.ContactButtonsBlock
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.home.compose.GridAdvertCompose
import tj.somon.somontj.ui.home.compose.GridVacancyCompose
import tj.somon.somontj.ui.home.compose.LineAdvertCompose
import tj.somon.somontj.ui.home.compose.LineVacancyCompose
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * Builds the full advert view as one two-column grid: the state blocks in full width, then one
 * extra item, the recommendations, an optional loading cell and an optional feed ad. When the
 * state has a seller block, the contact bar is drawn over the grid inside the same Box. The state
 * also supplies an optional reviews sheet. All of these share listState, which is why the
 * load-more, first-scroll and impression effects, and the contact bar's scroll-to action, all read
 * or drive this one grid.
 */
@Composable
internal fun ContentScreen(
    state: AdvertDetailRedesignState.UiState,
    values: PaddingValues,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    yandexFeedAd: FeedAd? = null,
    yandexBannerAdView: BannerAdView? = null,
    yandexBannerAdState: BannerAdState? = BannerAdState.Loading,
) {
    // This context is handed to AdvertDetailRedesignItemContent for each block row.
    val context = LocalContext.current
    // The three effects below and the contact bar's scroll action all use this one grid state.
    val listState = rememberLazyGridState()
    // Because the effect is keyed on state, it restarts with every new UiState, so the collector
    // always reads fresh flags. A restart re-emits the current last index at once. So if the user
    // is still near the end when a page arrives, the next load can fire without more scrolling.
    // Example: 5 blocks and 10 recommendations give a threshold of 5 + 10 - 3 = 12, so any last
    // visible index of 12 or more qualifies.
    LaunchedEffect(listState, state) {
        // This index counts every grid item, including blocks, spacer, header and ads, so it is
        // not an index into recommendations. It is null while the grid has no visible items, and
        // then no event is sent. More recommendations are asked for within three items of the end.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastVisibleIndex ->
                if (lastVisibleIndex != null &&
                    lastVisibleIndex >= state.blocks.size + state.recommendations.size - 3 &&
                    !state.isEndReachedRecommendations && !state.isLoadingMoreRecommendation &&
                    state.recommendations.isNotEmpty()
                ) {
                    // The flags stop repeat requests while a page is in flight or after the end.
                    // The non-empty check means load-more never starts before a first page of
                    // recommendations exists.
                    onEvent(AdvertDetailRedesignEvent.LoadMoreRecommendation)
                }
            }
    }
    // This effect is keyed only on listState, so the flag below lives in one long-running
    // coroutine and survives new states and recompositions.
    LaunchedEffect(listState) {
        // Reports the first scroll away from the top only once
        var isFirstScrollSent = false
        // firstVisibleItemIndex becomes positive only once the first grid item has scrolled fully
        // out of view. Scrolling inside the first item does not count.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect { firstVisibleIndex ->
                if (!isFirstScrollSent && firstVisibleIndex > 0) {
                    isFirstScrollSent = true
                    // This is sent at most once for the life of this effect.
                    onEvent(AdvertDetailRedesignEvent.OnScrollingDown)
                }
            }
    }
    // This reports impressions for the recommendation cells that are on screen. It matches them by
    // the string keys that recommendationsSection gives them.
    RecommendationImpressionEffect(listState, state.recommendations, onEvent)
    // The first seller block decides two things: whether the contact bar overlay is drawn and
    // whether the grid reserves bottom padding for it. Recomputation happens only when the blocks
    // list changes.
    val stickyActionBarItem =
        remember(state.blocks) {
            state.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>().firstOrNull()
        }
    // Blocks are the first items of the grid and keep their order, so this list index is also the
    // seller block's grid item index. It is -1 when there is no seller block.
    val stickyActionBarIndex =
        remember(state.blocks) {
            state.blocks.indexOfFirst {
                it is AdvertDetailViewTypeItem.AdvertSellerBlock
            }
        }
    // Click callbacks are not composable, so the animated scroll needs a coroutine scope tied to
    // this composition.
    val scope = rememberCoroutineScope()
    val bazarakiColors = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bazarakiColors.backgroundSecondary),
    ) {
        // Two fixed columns. Full-width rows use a span of 2 and grid-type recommendation cards
        // use a span of 1.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier =
                Modifier
                    .padding(values)
                    .fillMaxSize()
                    .background(bazarakiColors.backgroundSecondary)
                    .testTag("advert_detail_screen"),
            state = listState,
            contentPadding =
                if (stickyActionBarItem != null) {
                    // The extra bottom space lets the last items scroll clear of the contact bar
                    // that overlays the bottom of the grid.
                    PaddingValues(
                        bottom = Dimens.size14x + Dimens.size4x + Dimens.size4x,
                    )
                } else {
                    // Without a seller block there is no overlay, so no space is reserved.
                    PaddingValues.Zero
                },
        ) {
            // Every block fills both columns. Keys must be unique within the grid, which
            // constrains how many blocks of one class the list may hold.
            itemsIndexed(
                items = state.blocks,
                key = { _, item ->
                    if (item is AdvertDetailViewTypeItem.AskwareAnalyticsBlock) {
                        // Analytics blocks add their state type to the class name, so several of
                        // them can coexist as long as their types differ.
                        item::class.simpleName + item.state.type
                    } else {
                        // Other blocks are keyed by class name alone, so the list should hold at
                        // most one block of each such class. The hashCode fallback applies only
                        // when the class has no simple name.
                        item::class.simpleName ?: item.hashCode()
                    }
                },
                span = { _, _ -> GridItemSpan(2) },
            ) { index, _ ->
                with(AdvertDetailRedesignItemContent(state.blocks, onEvent, context, state)) { invoke(index) }
            }

            // This item is declared without a span, so it takes one column. It sits between the
            // blocks and the recommendations and counts toward the grid indices that the load-more
            // check reads.
            item(content = `ComposableSingletonsAdvertDetailRedesignScreenKt`.`lambda$-1376310717`)
            // Adds nothing when there are no recommendations.
            recommendationsSection(
                items = state.recommendations,
                socialProofInTest = state.socialProofInTest,
                onEvent = onEvent,
            )

            // This item is declared without a span, so it occupies one cell after the last
            // recommendation while the next page loads.
            if (state.isLoadingMoreRecommendation) {
                item {
                    RecommendationLoadingItem()
                }
            }

            // The feed ad is the last row of the grid, in full width, and appears only when an ad
            // object is passed in.
            if (yandexFeedAd != null) {
                item(span = { GridItemSpan(2) }) {
                    YandexFeedAd(yandexFeedAd)
                }
            }
        }
        // Declared after the grid inside the Box, so it is drawn on top of the grid. It gets the
        // BoxScope to position itself.
        stickyActionBarItem?.let { sellerItem ->
            ContactButtonsBlock(
                scope = this,
                state = sellerItem.state,
                isFavorite = state.isFavorite,
                onEvent = onEvent,
                onContactsClick = {
                    if (stickyActionBarIndex >= 0) {
                        // With no seller block in the list, the -1 index guard skips the scroll.
                        scope.launch { listState.animateScrollToItem(stickyActionBarIndex) }
                    }
                },
            )
        }
        // The sheet stays shown while the state holds it. Closing only sends the dismiss event, so
        // hiding the sheet depends on a new state without it.
        state.reviewsInfoSheet?.let { sheet ->
            ReviewsInfoBottomSheet(
                sheet = sheet,
                onHelpClick = { url -> onEvent(AdvertDetailRedesignEvent.OnReviewsInfoHelpClick(url)) },
                onCloseClick = { onEvent(AdvertDetailRedesignEvent.OnReviewsInfoSheetDismiss) },
            )
        }
    }
}

/**
 * Maps the visible grid keys back to recommendation ads. On every layout emission it sends an
 * impression for each visible recommendation. The same ad is therefore reported again on each
 * scroll frame while it stays visible, and the receiver gets those repeats.
 */
@Composable
private fun RecommendationImpressionEffect(
    state: LazyGridState,
    recommendations: List<LiteAd>,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    // The key format must match the one in recommendationsSection exactly, or no item will match.
    // If two ads share an id, associateBy keeps the last one.
    val recommendationsByKey =
        remember(recommendations) {
            recommendations.associateBy { "recommendation_${it.id}" }
        }
    // Restarts when the recommendations change, so new keys are recognised.
    LaunchedEffect(state, recommendationsByKey) {
        // layoutInfo changes on any scroll or relayout, so this collector runs often.
        snapshotFlow { state.layoutInfo }
            .collect { layoutInfo ->
                layoutInfo.visibleItemsInfo.forEach { itemInfo ->
                    (itemInfo.key as? String)?.let { recommendationsByKey[it] }?.let { ad ->
                        onEvent(AdvertDetailRedesignEvent.OnRecommendationImpression(ad.id))
                    }
                }
            }
    }
}

/**
 * Adds the recommendations to any LazyGridScope. Both ContentScreen and AdvertUnavailableContent
 * call it, so both grids lay out recommendations the same way.
 */
private fun LazyGridScope.recommendationsSection(
    items: List<tj.somon.somontj.model.LiteAd>,
    socialProofInTest: Boolean,
    onEvent: (tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent) -> Unit,
) {
    // An empty list adds no items at all, not even the section's first row.
    if (items.isEmpty()) return
    // A full-width row that comes before the cards.
    item(span = { GridItemSpan(2) }, content = `ComposableSingletonsAdvertDetailRedesignScreenKt`.`lambda$-708518272`)
    // Cards are keyed by ad id, and the impression map relies on this key. Grid and job-grid types
    // take one column, and every other type takes the full width.
    itemsIndexed(
        items = items,
        key = { _, item -> "recommendation_${item.id}" },
        span = { _, item ->
            if (ListingViewType.from(item.viewType) != ListingViewType.GRID &&
                ListingViewType.from(item.viewType) != ListingViewType.JOB_GRID
            ) {
                // List-style cards, and unknown types, fill the row.
                GridItemSpan(2)
            } else {
                // Grid-style cards sit two to a row.
                GridItemSpan(1)
            }
        },
        contentType = { _, _ -> "grid" },
    ) { index, item ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundPrimary),
        ) {
            RecommendationItem(
                index = index,
                ad = item,
                socialProofInTest = socialProofInTest,
                onClick = { onEvent(AdvertDetailRedesignEvent.OnRecommendationItemClick(item.id)) },
                onUserClick = { id, name -> onEvent(AdvertDetailRedesignEvent.ShowAdvertAuthorDetail(id, name)) },
                onFavoriteToggle = { isActive ->
                    onEvent(AdvertDetailRedesignEvent.OnRecommendationFavoriteClick(item.id, isActive))
                },
            )
        }
    }
    // Only the first item's view type is checked. The filler rule below assumes the whole list
    // shares that type.
    val firstElementSize = items.firstOrNull()?.viewType
    // With an odd count of half-width cards, the last row has one empty cell. Example: 5 grid
    // cards fill rows of 2, 2 and 1, so 5 % 2 = 1 and one filler cell is added to complete the
    // last row.
    if (items.size % 2 != 0 &&
        (
            ListingViewType.from(firstElementSize) == ListingViewType.GRID ||
                ListingViewType.from(firstElementSize) == ListingViewType.JOB_GRID
        )
    ) {
        // A one-column filler item for the empty cell.
        item(span = { GridItemSpan(1) }, content = `ComposableSingletonsAdvertDetailRedesignScreenKt`.`lambda$-1877770130`)
    }
}

/**
 * The unavailable-advert body has its own grid state. It shows the intro and the recommendations,
 * and reports impressions, but it has no load-more, first-scroll or contact-bar logic.
 */
@Composable
private fun AdvertUnavailableContent(
    type: UnavailableAdvertType,
    state: AdvertDetailRedesignState.UiState,
    values: PaddingValues,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
) {
    val bazarakiColors = MaterialTheme.colorScheme
    val listState = rememberLazyGridState()
    RecommendationImpressionEffect(listState, state.recommendations, onEvent)
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier =
            Modifier
                .padding(values)
                .fillMaxSize()
                .background(bazarakiColors.backgroundSecondary),
        state = listState,
    ) {
        // The intro fills both columns above the recommendations.
        item(span = { GridItemSpan(2) }) {
            AdvertUnavailableIntro(type = type)
        }
        recommendationsSection(
            items = state.recommendations,
            socialProofInTest = state.socialProofInTest,
            onEvent = onEvent,
        )
    }
}

/**
 * A loading placeholder for the advert header, rounded only at the bottom. Its shimmer bars follow
 * the header layout: a large 280 dp image area, a row of small meta items, and several text lines.
 */
@Composable
internal fun AdvertHeaderShimmer() {
    val bazarakiColors = MaterialTheme.colorScheme
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp,
                    ),
                ).background(bazarakiColors.backgroundPrimary)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Image placeholder, clipped before the background so its corners are rounded.
        ShimmerEffect(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
        Spacer(modifier = Modifier.height(16.dp))

        // Three dot-and-bar pairs. The weighted spacer pushes the third pair to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerEffect(
                    modifier =
                        Modifier
                            .size(8.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
                ShimmerEffect(
                    modifier =
                        Modifier
                            .height(6.dp)
                            .width(20.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerEffect(
                    modifier =
                        Modifier
                            .size(8.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
                ShimmerEffect(
                    modifier =
                        Modifier
                            .height(6.dp)
                            .width(20.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
            }

            // The weight takes all free width in the row, so the first two pairs stay on the left.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ShimmerEffect(
                    modifier =
                        Modifier
                            .size(8.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
                ShimmerEffect(
                    modifier =
                        Modifier
                            .height(6.dp)
                            .width(60.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Bars of decreasing width stand in for single-line text.
        ShimmerEffect(
            modifier =
                Modifier
                    .height(24.dp)
                    .width(120.dp)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShimmerEffect(
            modifier =
                Modifier
                    .height(8.dp)
                    .width(80.dp)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Two paragraph lines, with the second at 80% width so the block ends unevenly like real
        // text.
        ShimmerEffect(
            modifier =
                Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerEffect(
            modifier =
                Modifier
                    .height(10.dp)
                    .fillMaxWidth(.8f)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
    }
}

/**
 * Picks a card composable from the ad's view type. The index here counts recommendations only, not
 * grid items. Even indices get a wide start and a narrow end padding, and odd indices get the
 * reverse. Example: index 0 gets start 16 and end 4, and index 1 gets start 4 and end 16. That
 * parity matches the screen column only while every earlier card is also a one-column card.
 */
@androidx.compose.runtime.Composable
private fun RecommendationItem(
    index: Int,
    ad: tj.somon.somontj.model.LiteAd,
    socialProofInTest: Boolean,
    onClick: () -> Unit,
    onUserClick: (Int, String) -> Unit,
    onFavoriteToggle: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val isLeftColumn = index % 2 == 0
    val viewType = ListingViewType.from(ad.viewType)
    val gridStart: Dp = if (isLeftColumn) 16.dp else 4.dp
    val gridEnd: Dp = if (isLeftColumn) 4.dp else 16.dp
    // Any view type not listed, including one that ListingViewType.from does not recognise, falls
    // to the line card.
    when (viewType) {
        // Grid cards have a fixed height so that two cards in one row line up.
        ListingViewType.GRID -> {
            GridAdvertCompose(
                ad = ad,
                emongoliaEnabled = false,
                onClick = { onClick() },
                onFavoriteClick = { _, isActive -> onFavoriteToggle(isActive) },
                onEmongoliaClick = {},
                compactBadge = socialProofInTest,
                modifier = Modifier
                    .height(276.dp)
                    .padding(start = gridStart, end = gridEnd)
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            )
        }

        // Job list rows fill the width with symmetric side padding and a bottom gap.
        ListingViewType.JOB_LIST -> {
            LineVacancyCompose(
                ad = ad,
                isVerified = false,
                onClick = { onClick() },
                onFavoriteClick = { _, isActive -> onFavoriteToggle(isActive) },
                onEmongoliaClick = {},
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
            )
        }

        // Job grid cards use the same fixed height and column padding as advert grid cards.
        ListingViewType.JOB_GRID -> {
            GridVacancyCompose(
                ad = ad,
                isVerified = false,
                onClick = { onClick() },
                onFavoriteClick = { _, isActive -> onFavoriteToggle(isActive) },
                onEmongoliaClick = {},
                modifier = Modifier
                    .height(276.dp)
                    .padding(start = gridStart, end = gridEnd)
                    .background(MaterialTheme.colorScheme.backgroundPrimary),
            )
        }

        else -> {
            // Only this card forwards company clicks, as a user id and name for the author-detail
            // event.
            LineAdvertCompose(
                ad = ad,
                showEmongolia = false,
                onAdClick = { onClick() },
                onFavoriteClick = { _, isActive -> onFavoriteToggle(isActive) },
                onCompanyClick = { user -> onUserClick(user.id, user.name) },
                onImageScrolled = {},
                onEmongoliaClick = {},
                showSocialProof = socialProofInTest,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
            )
        }
    }
}

/**
 * The full-screen loading layout: header, description and features placeholders stacked in a
 * LazyColumn inside the Scaffold padding.
 */
@Composable
private fun AdvertDetailLoadingShimmer(values: PaddingValues) {
    val bazarakiColors = MaterialTheme.colorScheme
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(values)
                .background(bazarakiColors.backgroundSecondary),
    ) {
        item {
            AdvertHeaderShimmer()
        }
        item {
            DescriptionShimmer()
        }
        item {
            FeaturesShimmer()
        }
    }
}

/**
 * The notice for an unavailable advert. Only the Illustration type adds the picture above the
 * fixed title and subtitle; every other type shows text alone.
 */
@Composable
internal fun AdvertUnavailableIntro(
    type: UnavailableAdvertType,
    modifier: Modifier = Modifier,
) {
    val bazarakiColors = MaterialTheme.colorScheme
    val typography = MaterialTheme.appTypography

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    color = bazarakiColors.backgroundPrimary,
                    shape = RoundedCornerShape(bottomEnd = Dimens.size4x, bottomStart = Dimens.size4x),
                ).padding(horizontal = Dimens.size4x)
                .padding(top = Dimens.size3x, bottom = Dimens.size3x),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (type is UnavailableAdvertType.Illustration) {
            Image(
                painter = painterResource(id = R.drawable.img_advert_unavailable),
                contentDescription = null,
                modifier = Modifier.size(140.dp),
            )
            Spacer(modifier = Modifier.height(Dimens.size2x))
        }
        Text(
            text = stringResource(R.string.advert_unavailable_title),
            modifier = Modifier.fillMaxWidth(),
            style = typography.h3.bold,
            textAlign = TextAlign.Center,
            color = bazarakiColors.textPrimary,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))
        Text(
            text = stringResource(R.string.advert_unavailable_subtitle),
            modifier = Modifier.fillMaxWidth(),
            style = typography.body2,
            textAlign = TextAlign.Center,
            color = bazarakiColors.textSecondary,
        )
    }
}

/**
 * Description placeholder: a heading bar, three chip-sized bars, eight text lines and a short
 * trailing bar.
 */
@Composable
internal fun DescriptionShimmer() {
    val bazarakiColors = MaterialTheme.colorScheme
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(16.dp),
                ).background(bazarakiColors.backgroundPrimary)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ShimmerEffect(
            modifier =
                Modifier
                    .height(24.dp)
                    .width(100.dp)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Three chip-sized bars side by side.
            repeat(3) {
                ShimmerEffect(
                    modifier =
                        Modifier
                            .height(32.dp)
                            .width(60.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Eight lines, where the last one (index 7) is 60% wide to mimic a paragraph ending.
        repeat(8) { index ->
            ShimmerEffect(
                modifier =
                    Modifier
                        .height(16.dp)
                        .fillMaxWidth(if (index == 7) 0.6f else 1f)
                        .clip(
                            RoundedCornerShape(8.dp),
                        ).background(colorResource(R.color.background_tertiary)),
            )
            // There is a gap after each line except the last.
            if (index < 7) Spacer(modifier = Modifier.height(4.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
        ShimmerEffect(
            modifier =
                Modifier
                    .height(16.dp)
                    .width(80.dp)
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
    }
}

/**
 * Features placeholder: six rows, each with two equal-weight bars standing in for a label and a
 * value.
 */
@Composable
internal fun FeaturesShimmer() {
    val bazarakiColors = MaterialTheme.colorScheme
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(16.dp),
                ).background(bazarakiColors.backgroundPrimary)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(6) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                ShimmerEffect(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(16.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
                Spacer(modifier = Modifier.width(12.dp))
                ShimmerEffect(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(16.dp)
                            .clip(
                                RoundedCornerShape(8.dp),
                            ).background(colorResource(R.color.background_tertiary)),
                )
            }
        }
    }
}

/**
 * A single small centred bar, shown as a grid cell while the next recommendations page loads.
 */
@Composable
internal fun RecommendationLoadingItem() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        ShimmerEffect(
            modifier =
                Modifier
                    .width(100.dp)
                    .height(20.dp)
                    .clip(
                        RoundedCornerShape(4.dp),
                    ).background(colorResource(R.color.background_tertiary)),
        )
    }
}

/**
 * Entry composable for the screen. The gallery takes over the whole screen when it is requested
 * and has items. Otherwise a Scaffold with a back button and menu actions hosts a body chosen from
 * the state flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvertDetailRedesignScreen(
    state: AdvertDetailRedesignState.UiState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit,
    yandexFeedAd: FeedAd? = null,
    yandexBannerAdView: BannerAdView? = null,
    yandexBannerAdState: BannerAdState? = BannerAdState.Loading,
) {
    // Полноэкранный просмотр галереи при нажатии на изображение
    if (state.showGalleryFullScreen && state.galleryItems.isNotEmpty()) {
        // In preview mode the gallery shows the advert as not favourite, with an UNKNOWN contact
        // type, and its favourite, share and contact callbacks do nothing. A null contact type is
        // also ignored. If the action bar has no title, the gallery gets an empty title.
        GalleryFullScreenViewer(
            list = state.galleryItems,
            initialPage = state.imageItemIndex,
            onBack = { onEvent(AdvertDetailRedesignEvent.OnImageFullScreenShow(show = false)) },
            title = state.actionBar?.title ?: "",
            isFavorite = if (state.isPreview) false else state.isFavorite,
            contactChannelType = if (state.isPreview) ContactChannelType.UNKNOWN else state.contactType,
            onFavoriteClick = { if (!state.isPreview) onEvent(AdvertDetailRedesignEvent.OnFavoriteClick) },
            onShareClick = { if (!state.isPreview) onEvent(AdvertDetailRedesignEvent.OnShareClick) },
            onContactClick = { type -> if (!state.isPreview && type != null) onEvent(AdvertDetailRedesignEvent.OnContactClick(type)) },
        )
    } else {
        // Reached when the gallery is not requested, or when it is requested but there are no
        // gallery items.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                AppToolbar(
                    navigationIcon = ArrowsAndActions24.IcArrowBackShort,
                    onNavigationClick = {
                        onEvent(
                            AdvertDetailRedesignEvent.OnBackPressed,
                        )
                    },
                    actions = {
                        state.actionBar?.menu
                            ?.filter { it != "favorite" }
                            ?.forEach { action ->
                                val iconPrimary = MaterialTheme.colorScheme.iconPrimary
                                // Positional colours: transparent container, icon-coloured
                                // content, transparent disabled container, and disabled content at
                                // 38% alpha.
                                val colors =
                                    IconButtonColors(
                                        Color.Transparent,
                                        iconPrimary,
                                        Color.Transparent,
                                        iconPrimary.copy(alpha = 0.38f),
                                    )
                                // The action string is turned into an event by menuEvent.
                                IconButton(
                                    onClick = { onEvent(menuEvent(action)) },
                                    colors = colors,
                                ) {
                                    // The icon comes from the same action string, and the
                                    // favourite state picks between the filled and outline icons.
                                    val iconRes =
                                        menuIconRes(action, state.isFavorite)
                                    Icon(
                                        painter = painterResource(iconRes),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = iconPrimary,
                                    )
                                }
                            }
                    },
                )
            },
        ) { values ->
            when {
                // The checks run in this order: loading first, then failure, then unavailable,
                // then the content. So an unavailable advert is shown only when it is neither
                // loading nor failed.
                state.isLoading ->
                    AdvertDetailLoadingShimmer(
                        values = values,
                    )
                // Retry sends Refresh, and the body changes only when a new state arrives.
                state.isLoadFail ->
                    TemporaryProblem(
                        modifier = Modifier.fillMaxSize().padding(values),
                        title = stringResource(R.string.common_error_title),
                        text = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.retry),
                        onClick = { onEvent(AdvertDetailRedesignEvent.Refresh) },

                    )
                // A non-null unavailable type replaces the advert content with the intro and
                // recommendations.
                state.advertUnavailable != null ->
                    AdvertUnavailableContent(
                        type = state.advertUnavailable,
                        state = state,
                        values = values,
                        onEvent = onEvent,
                    )
                else ->
                    ContentScreen(
                        state = state,
                        values = values,
                        onEvent = onEvent,
                        yandexFeedAd = yandexFeedAd,
                        yandexBannerAdView = yandexBannerAdView,
                        yandexBannerAdState = yandexBannerAdState,
                    )
            }
        }
    }
}

/**
 * The event of a toolbar menu action; "complain" opens the complaint, any other action shares.
 */
private fun menuEvent(action: String): AdvertDetailRedesignEvent = when (action) {
    "favorite" -> AdvertDetailRedesignEvent.OnFavoriteClick
    "complain" -> AdvertDetailRedesignEvent.OnComplainClick
    else -> AdvertDetailRedesignEvent.OnShareClick
}

/**
 * Maps a toolbar action to its drawable. Favourite switches between the filled and outline icons
 * by isFavorite, complain uses the flag, and any other string uses the share icon, the same
 * fallback that menuEvent uses.
 */
private fun menuIconRes(action: String, isFavorite: Boolean): Int = when (action) {
    "favorite" -> if (isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite
    "complain" -> R.drawable.ic_flag_fill
    else -> R.drawable.ic_share
}

/*
 * Draws the advert detail screen from an AdvertDetailState and reports every user action as an
 * AdvertDetailEvent through onEvent. The only state kept locally is UI state, such as the overflow
 * menu flag and a cached map snapshot. AdvertDetailScreen builds the Scaffold and top bar, then
 * picks one body: a skeleton while loading, an error with retry, or ContentScreen. ContentScreen
 * lays out a two-column lazy grid of full-width detail blocks followed by recommendations whose
 * span depends on their view type, and watches scrolling to request more recommendations and to
 * report scrolling down. RecommendationItem maps each recommendation view type to its card.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.domain.model.recommendation.RecommendationAd
import com.syverix.advertdetails.domain.model.recommendation.RecommendationViewType
import com.syverix.advertdetails.ui.component.block.ContactSellerBottomSheet
import com.syverix.advertdetails.ui.component.block.contactbuttonsblock.ContactButtonsBlock
import com.syverix.inappwebview.ui.composable.ErrorState
import com.syverix.profilereviews.ui.screen.components.LoadingShimmer
import com.syverix.advertdetails.ui.mapper.AdvertDetailViewTypeItem
import com.syverix.advertdetails.ui.mapper.toAdvertItem
import com.syverix.advertdetails.ui.mapper.toMenuContentDescription
import com.syverix.advertdetails.ui.mapper.toMenuIcon
import com.syverix.advertitem.ui.GridAdvertCompose
import com.syverix.advertitem.ui.GridVacancyCompose
import com.syverix.advertitem.ui.LineAdvertCompose
import com.syverix.advertitem.ui.LineVacancyCompose
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.backgroundTertiary
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Data comes in only through state, and all results leave through onEvent. When imageContent is
 * given, it draws a live map and calls onMapReady with a bitmap of it; the screen then swaps the
 * live map for that static image.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdvertDetailScreen(
    state: AdvertDetailState,
    onEvent: (AdvertDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
    imageContent: (
        @Composable (
            lat: Double,
            lng: Double,
            radius: Float,
            hasCalls: Boolean,
            onMapClick: () -> Unit,
            onMapReady: (ImageBitmap) -> Unit,
        ) -> Unit
    )? = null
) {
    val gridState = rememberLazyGridState()
    // Holds the map snapshot for the whole screen, outside the lazy grid, so it survives the map
    // block leaving and re-entering composition. It is not keyed by coordinates, so once set it is
    // shown for any lat and lng until the screen leaves composition.
    val imageBitmap = remember { mutableStateOf<ImageBitmap?>(null) }

    // Shows the cached map snapshot once it is ready, otherwise renders the provided map content
    val mapImageContent: (@Composable (Double, Double, Float, Boolean, () -> Unit) -> Unit)? =
        if (imageContent != null) {
            { lat, lng, radius, hasCalls, onMapClick ->
                val bitmap = imageBitmap.value
                // Once the first onMapReady has fired, the live map is never composed again. The
                // bitmap is shown cropped and keeps the same click handler, so the map block still
                // reacts to taps.
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(2.83f)
                            .clip(RoundedCornerShape(Dimens.size2x))
                            .clickable { onMapClick() },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Until a bitmap arrives, the caller's map content is drawn. Its onMapReady
                    // stores the bitmap, which recomposes this lambda into the Image branch above.
                    imageContent(lat, lng, radius, hasCalls, onMapClick) { loadedBitmap ->
                        imageBitmap.value = loadedBitmap
                    }
                }
            }
        } else {
            // Without imageContent the map slot passed down to ContentScreen stays null.
            null
        }

    val isMenuExpanded = remember { mutableStateOf(false) }
    val isSheetExpanded = remember { mutableStateOf(false) }

    LaunchedEffect(gridState) {
        snapshotFlow {
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collect { lastVisibleIndex ->
            val totalCount = state.blocks.size + state.recommendations.size
            if (lastVisibleIndex != null && lastVisibleIndex >= totalCount - 1 && !state.isLoadingMoreRecommendation) {
                onEvent(AdvertDetailEvent.LoadMoreRecommendation)
            }
        }
    }

    // map plus distinctUntilChanged turns the first visible index into a scrolled flag, and only
    // the change to true sends OnScrollingDown.
    LaunchedEffect(gridState) {
        snapshotFlow {
            gridState.firstVisibleItemIndex
        }.map { it > 0 }.distinctUntilChanged().collect { isScrolled ->
            if (isScrolled) onEvent(AdvertDetailEvent.OnScrollingDown)
        }
    }

    val hasVacanciesBlock = remember(
        state.blocks
    ) {
        state.blocks.any { it is AdvertDetailViewTypeItem.AdvertJobsHeaderBlock }
    }

    val contactChannels = remember(state.bottomBar) {
        state.bottomBar?.contact?.channels ?: emptyList()
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = lambda_50224108,
                navigationIcon = {
                    IconButton(onClick = { onEvent(AdvertDetailEvent.OnBackPressed) }) {
                        lambda_1272343412()
                    }
                },
                actions = {
                    state.actionBar?.menu?.forEach { action ->
                        IconButton(
                            onClick = {
                                when (action) {
                                    "favorite" -> onEvent(AdvertDetailEvent.OnFavoriteClick)
                                    "share" -> onEvent(AdvertDetailEvent.OnShareClick)
                                }
                            },
                            modifier = Modifier.testTag(
                                if (action == "favorite") {
                                    "advert_detail_toolbar_favorite"
                                } else {
                                    "advert_detail_toolbar_share"
                                }
                            )
                        ) {
                            // Menu actions are plain strings. Only "favorite" and "share" send an
                            // event, and any action other than "favorite" gets the share test tag.
                            val isFav = state.isFavorite
                            // The icon and its description come from the action string plus the
                            // favorite flag. Only an active favorite is tinted with the error
                            // color; every other case uses onSurface.
                            Icon(
                                painter = action.toMenuIcon(isFav),
                                contentDescription = action.toMenuContentDescription(isFav),
                                modifier = Modifier.size(Dimens.iconSize),
                                tint = if (action == "favorite" && isFav) {
                                    MaterialTheme.colorScheme.error
                                } else {
                                    MaterialTheme.colorScheme.onSurface
                                }
                            )
                        }
                    }
                    Box(contentAlignment = Alignment.TopStart) {
                        // The Box anchors the DropdownMenu to this button, and tapping the button
                        // only opens the menu.
                        IconButton(
                            onClick = { isMenuExpanded.value = true },
                            modifier = Modifier.testTag("advert_detail_toolbar_menu")
                        ) {
                            lambda_1061564979()
                        }
                        DropdownMenu(
                            expanded = isMenuExpanded.value,
                            onDismissRequest = { isMenuExpanded.value = false },
                        ) {
                            // The item clears the menu flag first and then sends OnComplainClick,
                            // so the menu closes whatever the event handler does.
                            DropdownMenuItem(
                                text = lambda_1538797340,
                                onClick = {
                                    isMenuExpanded.value = false
                                    onEvent(AdvertDetailEvent.OnComplainClick)
                                },
                                modifier = Modifier.testTag("advert_detail_menu_complaint")
                            )
                        }
                    }
                }
            )
        }
    ) { values ->
        when {
            // isLoading is checked before isLoadFail, so the skeleton wins whenever both flags are
            // set.
            state.isLoading -> {
                LoadingShimmer(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(values)
                        .testTag("advert_detail_skeleton")
                )
            }

            // Retry sends Refresh. The title, text and button label are fixed strings here and are
            // not taken from state.
            state.isLoadFail -> {
                ErrorState(
                    title = "Ошибка загрузки",
                    text = "Не удалось загрузить объявление. Попробуйте снова.",
                    buttonText = "Повторить",
                    onClick = { onEvent(AdvertDetailEvent.Refresh) },
                    modifier = Modifier
                        .padding(values)
                        .testTag("advert_detail_error")
                )
            }

            else -> {
                // The wrapper keeps the six-parameter shape ContentScreen expects but ignores the
                // onMapReady it is handed. The screen-level lambda supplies its own callback,
                // which fills the shared bitmap cache.
                ContentScreen(
                    state = state,
                    values = values,
                    onEvent = onEvent,
                    imageContent = if (mapImageContent != null) {
                        { lat, lng, radius, hasCalls, onMapClick, _ ->
                            mapImageContent(lat, lng, radius, hasCalls, onMapClick)
                        }
                    } else {
                        null
                    }
                )
            }
        }
    }
}

/**
 * Owns the grid's scroll state, so the scroll position and the effects below live as long as this
 * composable. Later state changes reach the running effects through currentState instead of
 * restarting them.
 */
@Composable
fun ContentScreen(
    state: AdvertDetailState,
    values: PaddingValues,
    onEvent: (AdvertDetailEvent) -> Unit,
    imageContent: (
        @Composable (
            lat: Double,
            lng: Double,
            radius: Float,
            hasCalls: Boolean,
            onMapClick: () -> Unit,
            onMapReady: (ImageBitmap) -> Unit,
        ) -> Unit
    )? = null,
) {
    val gridState = rememberLazyGridState()
    // Both effects are keyed only on gridState and never restart, so they must read the latest
    // state through this holder. Capturing state directly would keep the lists and loading flag
    // from the first composition.
    val currentState = rememberUpdatedState(state)

    // snapshotFlow emits only when the last visible index changes, so each new index is checked
    // once, and a null index from an empty layout is ignored. Example: with 4 blocks and 10
    // recommendations totalCount is 14, so LoadMoreRecommendation is sent once index 13 is
    // visible. Grid indices also count the item and header added after the blocks, so index 13 is
    // the eighth recommendation. Nothing is sent while isLoadingMoreRecommendation is true.
    LaunchedEffect(gridState) {
        snapshotFlow {
            gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
        }.collect { lastVisibleIndex ->
            val state = currentState.value
            val totalCount = state.blocks.size + state.recommendations.size
            if (lastVisibleIndex != null && lastVisibleIndex >= totalCount - 1 && !state.isLoadingMoreRecommendation) {
                onEvent(AdvertDetailEvent.LoadMoreRecommendation)
            }
        }
    }

    // Gives the same result as distinctUntilChanged. The event fires each time the list leaves its
    // first item, and returning to index 0 resets the flag so the next scroll down fires again.
    LaunchedEffect(gridState) {
        // Reports only changes of the scrolled flag
        var wasScrolled = false
        snapshotFlow {
            gridState.firstVisibleItemIndex
        }.collect { index ->
            val isScrolled = index > 0
            if (isScrolled != wasScrolled) {
                wasScrolled = isScrolled
                if (isScrolled) onEvent(AdvertDetailEvent.OnScrollingDown)
            }
        }
    }

    // Both lookups rerun only when the blocks list changes. The first seller block drives the
    // contact buttons and the bottom sheet, and its index is -1 when there is none.
    val sellerBlock = remember(state.blocks) {
        state.blocks.find { it is AdvertDetailViewTypeItem.AdvertSellerBlock } as? AdvertDetailViewTypeItem.AdvertSellerBlock
    }

    val sellerBlockIndex = remember(state.blocks) {
        state.blocks.indexOfFirst { it is AdvertDetailViewTypeItem.AdvertSellerBlock }
    }

    val scope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.backgroundSecondary)
    ) {
        // Uses two fixed columns. Detail blocks and list-type recommendations span both columns,
        // while grid-type recommendations take one cell each.
        LazyVerticalGrid(
            modifier = Modifier
                .padding(values)
                .fillMaxSize()
                .testTag("advert_detail_screen")
                .background(color = MaterialTheme.colorScheme.backgroundSecondary),
            columns = GridCells.Fixed(2),
            state = gridState,
            contentPadding = if (sellerBlock != null) {
                // This extra bottom space is added only when a seller block exists, because the
                // contact buttons are then drawn over the grid in the same Box. It equals size14x
                // plus two size4x.
                PaddingValues(bottom = Dimens.size14x + Dimens.size4x + Dimens.size4x)
            } else {
                PaddingValues.Zero
            }
        ) {
            // Blocks have no keys, so they are tracked by position, and each one spans both
            // columns.
            itemsIndexed(
                items = state.blocks,
                span = { _, _ ->
                    GridItemSpan(2)
                }
            ) { index, item ->
                AdvertDetailBlock(
                    item = item,
                    state = state,
                    onEvent = onEvent,
                    imageContent = imageContent,
                )
            }

            // This one-cell item is added after the blocks whether or not any recommendations
            // exist, so it shifts every later grid index by one.
            item(content = lambda_1607586178)

            if (state.recommendations.isNotEmpty()) {
                item(span = { GridItemSpan(2) }, content = lambda_1010175335)

                // The key includes the favorite and viewed flags, so toggling either gives the
                // item a new key and it is composed afresh. Keys must be unique, so the list may
                // not hold two ads with the same id and the same flags.
                itemsIndexed(
                    items = state.recommendations,
                    key = { _, ad -> "${ad.id}_${ad.isFavorite}_${ad.isViewed}" },
                    span = { _, ad ->
                        GridItemSpan(
                            if (ad.viewType == RecommendationViewType.GRID || ad.viewType == RecommendationViewType.JOB_GRID) {
                                1
                            } else {
                                2
                            }
                        )
                    }
                ) { index, ad ->
                    RecommendationItem(
                        index = index,
                        ad = ad,
                        onClick = {
                            onEvent(AdvertDetailEvent.OnRecommendationItemClick(ad.id))
                        },
                        onFavoriteClick = { isFavorite ->
                            onEvent(
                                AdvertDetailEvent.OnRecommendationFavoriteClick(
                                    ad.id,
                                    isFavorite
                                )
                            )
                        }
                    )
                }
            }

            // Pads an odd count of grid recommendations with one extra single cell. Example: 5
            // GRID ads fill rows of 2, 2 and 1, so one more cell completes the last row. Only the
            // first ad's type is checked, and an odd size already implies the list is not empty.
            if (state.recommendations.size % 2 != 0 && (state.recommendations.firstOrNull()?.viewType == RecommendationViewType.GRID || state.recommendations.firstOrNull()?.viewType == RecommendationViewType.JOB_GRID)) {
                item(span = { GridItemSpan(1) }, content = lambda_978679504)
            }

            // The placeholder takes one cell, the default span, and appears only while the next
            // page is loading.
            if (state.isLoadingMoreRecommendation) {
                item {
                    RecommendationLoadingItem()
                }
            }
        }

        // The contact buttons and the contact sheet exist only when a seller block was found.
        if (sellerBlock != null) {
            ContactButtonsBlock(
                state = sellerBlock.state,
                isFavorite = state.isFavorite,
                onEvent = onEvent,
                onOpen = {
                    if (sellerBlockIndex >= 0) {
                        // animateScrollToItem suspends, so onOpen runs it in the composition's
                        // coroutine scope. The index guard above skips scrolling when no seller
                        // block exists.
                        scope.launch {
                            gridState.animateScrollToItem(sellerBlockIndex)
                        }
                    }
                }
            )

            // Показываем попап "Контакты продавца", если состояние = true
            if (state.showContactsSeller) {
                // The sheet is driven by state. Dismissing it only sends
                // ShowContactsSeller(false), and the sheet disappears once state comes back with
                // the flag cleared.
                ContactSellerBottomSheet(
                    list = sellerBlock.state.contactChannels,
                    onChannelClick = { channel ->
                        onEvent(
                            AdvertDetailEvent.OnContactClick(
                                channel
                            )
                        )
                    },
                    onDismiss = {
                        onEvent(
                            AdvertDetailEvent.ShowContactsSeller(
                                false
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws a centered shimmer bar of a fixed 100 by 20 dp inside a full-width row with 16 dp padding.
 * It takes no parameters and sends no events.
 */
@Composable
fun RecommendationLoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        ShimmerEffect(
            modifier = Modifier
                .width(
                    width = 100.dp
                )
                .height(
                    height = 20.dp
                )
                .clip(
                    shape = RoundedCornerShape(
                        size = Dimens.size1x
                    )
                )
                .background(
                    color = MaterialTheme.colorScheme.backgroundTertiary
                )
        )
    }
}

/**
 * index is the position within the recommendations list, not within the grid. The ad is converted
 * once with toAdvertItem, and that item feeds whichever card the view type picks.
 */
@Composable
fun RecommendationItem(
    index: Int,
    ad: RecommendationAd,
    onClick: () -> Unit,
    onFavoriteClick: (Boolean) -> Unit
) {
    // Even indexes are treated as the left column. Example: index 0 gets start 16 dp and end 4 dp,
    // and index 1 gets start 4 dp and end 16 dp. This matches the grid only while grid ads begin
    // at recommendation index 0 and fill rows in pairs.
    val isFirstItem = index % 2 == 0
    val advertItem = ad.toAdvertItem()
    when (ad.viewType) {
        RecommendationViewType.GRID -> {
            // Grid cards use a fixed 276 dp height, the same as the JOB_GRID branch.
            GridAdvertCompose(
                modifier = Modifier
                    .height(276.dp)
                    .padding(
                        start = if (isFirstItem) 16.dp else 4.dp,
                        end = if (isFirstItem) 4.dp else 16.dp
                    )
                    .background(color = MaterialTheme.colorScheme.backgroundPrimary),
                item = advertItem,
                emongoliaEnabled = false,
                onItemClick = { onClick.invoke() },
                onFavoriteClick = { _, isFav -> onFavoriteClick.invoke(isFav) },
                onEmongoliaClick = { }
            )
        }

        RecommendationViewType.LIST -> {
            // List cards span both columns, so they use symmetric 16 dp side padding. As in every
            // branch, the card's favorite callback is reduced to the new boolean, because the
            // caller already binds ad.id.
            LineAdvertCompose(
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                item = advertItem,
                emongoliaEnabled = false,
                onItemClick = { onClick.invoke() },
                onFavoriteClick = { _, isFav -> onFavoriteClick.invoke(isFav) },
                onCompanyClick = {},
                onImageScrolled = {},
                onEmongoliaClick = {}
            )
        }

        RecommendationViewType.JOB_LIST -> {
            // Unlike the other branches, the vacancy list card gets no background. isFinished is
            // always false here, and call clicks are ignored.
            LineVacancyCompose(
                modifier = Modifier
                    .padding(
                        start = 16.dp, end = 16.dp, bottom = 16.dp
                    ),
                item = advertItem, isFinished = false, onClick = {
                    onClick.invoke()
                }, onFavoriteChange = { id, isFav -> onFavoriteClick.invoke(isFav) },
                onCallClick = {})
        }

        RecommendationViewType.JOB_GRID -> {
            // Mirrors the GRID branch with the vacancy card, using the same column-dependent
            // padding and fixed height.
            GridVacancyCompose(
                modifier = Modifier
                    .height(276.dp)
                    .padding(
                        start = if (isFirstItem) 16.dp else 4.dp,
                        end = if (isFirstItem) 4.dp else 16.dp
                    )
                    .background(color = MaterialTheme.colorScheme.backgroundPrimary),
                item = advertItem,
                isFinished = false,
                onClick = { onClick.invoke() },
                onFavoriteChange = { id, isFav -> onFavoriteClick.invoke(isFav) },
                onUserClick = { }
            )
        }

        else -> {
            // Any other view type falls back to the same card and padding as LIST.
            LineAdvertCompose(
                modifier = Modifier
                    .background(color = MaterialTheme.colorScheme.backgroundPrimary)
                    .padding(
                        start = 16.dp, end = 16.dp, bottom = 16.dp
                    ),
                item = advertItem,
                emongoliaEnabled = false,
                onItemClick = { onClick.invoke() },
                onFavoriteClick = { _, isFav -> onFavoriteClick.invoke(isFav) },
                onCompanyClick = {},
                onImageScrolled = {},
                onEmongoliaClick = {}
            )
        }
    }
}

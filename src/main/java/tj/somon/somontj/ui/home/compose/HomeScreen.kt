/*
 * Draws the home screen: a search top bar, a two-column lazy grid of home items and ads, an
 * optional carousel overlay that slides away as the grid scrolls, and a seasonal snowfall layer.
 * HomeScreen builds the grid's item list from the UI state, asks the callback for more data when
 * the grid nears its end, and hands each cell to HomeScreenGridItem by index. Two float states,
 * the carousel's measured height and its vertical offset, are shared by three parts. The nested
 * scroll connection writes the offset, the grid's layout modifier reads both states to shrink and
 * shift the grid, and the overlay's graphics layer reads the offset to move the carousel.
 * buildRubrics assembles the capped rubric category row, and TopBar draws the clickable search
 * field.
 */
package tj.somon.somontj.ui.home.compose

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.iconPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblemItem
import tj.somon.somontj.extension.isDarkMode
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.presentation.categoies.ALL_CATEGORY
import tj.somon.somontj.presentation.categoies.ALL_NEW_BUILDING_CATEGORY
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeItem
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.home.compose.newyear.NewYearHelper
import tj.somon.somontj.ui.home.compose.newyear.SnowfallEffect
import tj.somon.somontj.ui.listing.ListingViewType

/**
 * When fuelBanner is given, a full-width slot for it follows each rubric block in the grid. When
 * carouselOverlay is given, it is drawn above the grid and scrolled out of view before the grid
 * content moves.
 */
@Composable
fun HomeScreen(
    state: HomeState.UiState,
    callback: HomeScreenCallback,
    fuelBanner: (@Composable () -> Unit)? = null,
    carouselOverlay: (@Composable () -> Unit)? = null,
) {
    // Resources and screen width are read here so they can be passed to every grid cell and used
    // as keys for the remembered grid content.
    val resources = LocalContext.current.resources
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                TopBar(
                    searchHint = state.searchHint,
                    onSearchClick = callback::onSearchClick,
                )
            },
        ) { paddingValues ->
            val gridState = rememberLazyGridState()
            // The derived state flips to true once the last visible index is within five of the
            // last item. For example, with 20 items, a last visible index of 14 gives 14 >= 20 - 1
            // - 5, so it is true.
            val isDataLoaded = remember { derivedStateOf { gridState.reachedBottom(5) } }
            // snapshotFlow emits only when the derived boolean changes, so onLoadMore fires once
            // on each switch to true. It fires again only after new items push the end out of
            // reach and the user scrolls close once more.
            LaunchedEffect(gridState) {
                snapshotFlow { isDataLoaded.value }
                    .collect { reachedBottom ->
                        if (reachedBottom) {
                            callback.onLoadMore()
                        }
                    }
            }

            // Height in pixels of the overlay as last measured. It stays 0 while there is no
            // overlay, which stops the carousel from taking any scroll.
            val carouselHeight = remember { mutableFloatStateOf(0f) }
            // Offset in pixels of the overlay, kept between -carouselHeight (fully hidden) and 0
            // (fully shown).
            val carouselOffsetPx = remember { mutableFloatStateOf(0f) }
            val carouselCollapsed = remember {
                derivedStateOf {
                    carouselHeight.floatValue > 0f &&
                        carouselOffsetPx.floatValue <= -(carouselHeight.floatValue / 2)
                }
            }
            val carouselNestedScroll = remember {
                // Moves the carousel along with the scroll until it is fully hidden or fully shown
                object : NestedScrollConnection {
                    /**
                     * Runs before the grid scrolls and takes as much of the vertical delta as the
                     * carousel can move, passing the rest on to the grid. For example, with height
                     * 300 and offset -100, a delta of -50 gives -150 and consumes -50. A delta of
                     * +400 is clamped to 0, consumes 100 and leaves 300 for the grid.
                     */
                    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                        val currentOffset = carouselOffsetPx.floatValue
                        val newOffset = (currentOffset + available.y)
                            .coerceIn(-carouselHeight.floatValue, 0f)
                        carouselOffsetPx.floatValue = newOffset
                        return Offset(0f, newOffset - currentOffset)
                    }
                }
            }

            // Placeholders are shown only while a load is running and no home items exist yet. A
            // reload that already has items keeps showing those items.
            val isLoading = state.homeInfo?.items.orEmpty().isEmpty() && state.isLoad
            val hasFuel = fuelBanner != null
            val hasCarousel = carouselOverlay != null
            // Resetting both values when the overlay goes away lets the grid take back the full
            // height and stops onPreScroll from consuming deltas.
            LaunchedEffect(hasCarousel) {
                // Without an overlay the carousel takes no space and consumes no scroll.
                if (!hasCarousel) {
                    carouselHeight.floatValue = 0f
                    carouselOffsetPx.floatValue = 0f
                }
            }

            // The list holds mixed types: home items, loading placeholders and the fuel slot
            // marker. It is rebuilt only when the compose items, the loading flag or the presence
            // of a fuel banner changes.
            val listItems: ImmutableList<Any> = remember(state.composeItems, isLoading, hasFuel) {
                val builder = ImmutableList.Builder<Any>()
                if (isLoading) {
                    builder.add(RubricBlockLoadingData())
                    // One rubric placeholder followed by four grid-ad placeholders, which the
                    // two-column span rules lay out as two rows of two.
                    builder.addAll(List(4) { GridAdvertLoadingData() })
                } else {
                    state.composeItems.forEach { item ->
                        builder.add(item)
                        // Inject the fuel banner slot right after each rubric block when a fuel banner is given
                        if (item is HomeItem.RubricView && hasFuel) {
                            // A marker object; the cell renderer is expected to draw the
                            // fuelBanner composable in its place.
                            builder.add(FuelBannerSlotItem)
                        }
                    }
                }
                builder.build()
            }

            // Carousel scrolls away up to carouselHeight and stops there
            val gridModifier = Modifier
                .fillMaxSize()
                .layout { measurable, constraints ->
                    val offset = (carouselHeight.floatValue + carouselOffsetPx.floatValue)
                        .coerceAtLeast(0f)
                        .toInt()
                    // The grid is pushed down by the visible part of the carousel. For example,
                    // with height 300 and offset -100, the grid is measured 200 px shorter and
                    // placed 200 px lower. When the carousel is fully hidden, the offset is 0.
                    val gridHeight = (constraints.maxHeight - offset).coerceAtLeast(0)
                    // The minimum height is clamped to the reduced maximum so the copied
                    // constraints never have a minimum above their maximum.
                    val minH = constraints.minHeight.coerceAtMost(gridHeight)

                    val placeable = measurable.measure(
                        constraints.copy(minHeight = minH, maxHeight = gridHeight),
                    )
                    // The full incoming height is reported, so the parent's size stays the same
                    // while the carousel moves and only the placement changes.
                    layout(placeable.width, constraints.maxHeight) {
                        placeable.place(0, offset)
                    }
                }
                .testTag("home_lazy_grid")

            // Horizontal padding only; vertical spacing between rows is left to the cells
            // themselves.
            val gridPadding = PaddingValues(horizontal = Dimens.size4x)
            val gridHorizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
            // The content lambda is remembered against its inputs so LazyVerticalGrid gets the
            // same lambda instance across recompositions unless one of these values changes.
            val gridContent = remember(
                listItems,
                fuelBanner,
                state,
                callback,
                screenWidth,
                resources,
            ) {
                // Keys join a type prefix with the item's id or index so that cells of different
                // kinds never share a key. Spans make every item two columns wide except
                // grid-style ads and grid placeholders, which take one.
                val content: LazyGridScope.() -> Unit = {
                    itemsIndexed(
                        items = listItems,
                        key = { index, item ->
                            when (item) {
                                is HomeItem.RubricView -> "rubrics"
                                is HomeItem.Gallery -> "gallery_${item.content.id}_$index"
                                is GroupHeader -> "group_header${item.title} $index"
                                is LiteAd -> "${item.id} $index"
                                is RubricBlockLoadingData -> "rubric_loading_${item.index}"
                                is LineAdvertLoadingData -> "line_loading_${item.index}"
                                is GridAdvertLoadingData -> "grid_loading_${item.index}"
                                is TemporaryProblemItem -> "temporary_problem_${item.index}"
                                is FuelBannerSlotItem -> "fuel_banner_slot"
                                else -> TODO("unknown item")
                            }
                        },
                        span = { _, item ->
                            when (item) {
                                is HomeItem.RubricView -> GridItemSpan(2)
                                is HomeItem.Gallery -> GridItemSpan(2)
                                is GroupHeader -> GridItemSpan(2)
                                is LiteAd -> when (ListingViewType.from(item.viewType)) {
                                    // Only the GRID and JOB_GRID ad view types share a row two per
                                    // line; every other ad view type fills the whole width.
                                    ListingViewType.GRID -> GridItemSpan(1)
                                    ListingViewType.JOB_GRID -> GridItemSpan(1)
                                    else -> GridItemSpan(2)
                                }
                                is RubricBlockLoadingData -> GridItemSpan(2)
                                is LineAdvertLoadingData -> GridItemSpan(2)
                                is GridAdvertLoadingData -> GridItemSpan(1)
                                is TemporaryProblemItem -> GridItemSpan(2)
                                is FuelBannerSlotItem -> GridItemSpan(2)
                                else -> GridItemSpan(2)
                            }
                        },
                        itemContent = itemContent(
                            listItems = listItems,
                            fuelBanner = fuelBanner,
                            state = state,
                            callback = callback,
                            screenWidth = screenWidth,
                            resources = resources,
                        ),
                    )
                }
                content
            }

            // The nested scroll connection sits on the parent of the grid, so it sees each scroll
            // delta before the grid consumes it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .nestedScroll(carouselNestedScroll),
            ) {
                // Grid scrolls its own content only, independent of carousel animation
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = gridModifier,
                    state = gridState,
                    contentPadding = gridPadding,
                    horizontalArrangement = gridHorizontalArrangement,
                    content = gridContent,
                )

                // Carousel floats on top of grid, animates independently
                if (carouselOverlay != null) {
                    // The carousel is moved with translationY in the graphics layer, so scrolling
                    // shifts it without remeasuring it. onSizeChanged feeds its measured height
                    // back into the shared state.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer { translationY = carouselOffsetPx.floatValue }
                            .onSizeChanged { size ->
                                val newHeight = size.height.toFloat()
                                // Writing only on a real change avoids invalidating readers of
                                // carouselHeight on every layout pass.
                                if (newHeight != carouselHeight.floatValue) {
                                    carouselHeight.floatValue = newHeight
                                }
                            }
                            .testTag("home_stories_carousel_overlay"),
                    ) {
                        carouselOverlay()
                    }
                }
            }
        }

        // The season check is made once when this composable enters composition, not on each
        // recomposition.
        val isNewYear = remember { NewYearHelper.isNewYearPeriod() }
        if (isNewYear) {
            SnowfallEffect(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Returns false when nothing is laid out or the grid has no items. Otherwise it compares the last
 * visible index with the last index minus buffer.
 */
fun LazyGridState.reachedBottom(buffer: Int): Boolean {
    val lastVisibleItem = this.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
    val totalItemsCount = this.layoutInfo.totalItemsCount
    return totalItemsCount != 0 && lastVisibleItem >= (totalItemsCount - 1 - buffer)
}

/** Draws the home grid cell at the given index through [HomeScreenGridItem]. */
private fun itemContent(
    listItems: List<Any?>,
    fuelBanner: (@Composable () -> Unit)?,
    state: HomeState.UiState,
    callback: HomeScreenCallback,
    screenWidth: Dp,
    resources: Resources,
): @Composable LazyGridItemScope.(Int, Any?) -> Unit {
    // One HomeScreenGridItem is built per call and shared by all cells. The returned lambda
    // ignores the item argument, and the cell looks its item up by index in listItems.
    val gridItem = HomeScreenGridItem(listItems, fuelBanner, state, callback, screenWidth, resources)
    return { index, _ -> gridItem(this, index) }
}

/**
 * The result always ends with the "all categories" entry. With the new-building entry it holds
 * that entry, up to four rubrics and "all"; otherwise it holds up to five rubrics and "all". Given
 * seven rubrics, both branches give six entries, while fewer rubrics are taken as they are.
 */
internal fun buildRubrics(
    resources: Resources,
    rubrics: List<LiteCategory>,
    isShowNewBuildingCategory: Boolean,
): ImmutableList<LiteCategory> {
    val builder = ImmutableList.builder<LiteCategory>()
    // Special "All new buildings" category goes first
    // When it is shown, limit existing categories to 4 to fit space
    if (isShowNewBuildingCategory) {
        // The theme selects the asset folder for the seasonal image. Outside the new-year period,
        // imageUrl is null.
        val theme = if (resources.isDarkMode()) "dark" else "light"
        builder.add(resources.ALL_NEW_BUILDING_CATEGORY(
            imageUrl = if (NewYearHelper.isNewYearPeriod())
                "file:///android_asset/new-year/$theme/media/new_buildings.png" else null,
        ))
        builder.addAll(rubrics.take(4))
    } else {
        builder.addAll(rubrics.take(5))
    }
    builder.add(resources.ALL_CATEGORY())
    return builder.build()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(
    searchHint: String,
    onSearchClick: () -> Unit,
) {
    // The whole rounded row is one click target that calls onSearchClick. The search icon has no
    // content description, so only the hint text names the field.
    TopAppBar(
        title = {
            Box {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(end = Dimens.size4x)
                        .clip(RoundedCornerShape(Dimens.size2x))
                        .background(MaterialTheme.colorScheme.backgroundSecondary)
                        .clickable(onClick = onSearchClick)
                        .testTag("home_search_bar"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_search_16),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimens.size3x)
                            .height(24.dp)
                            .width(24.dp),
                        contentScale = ContentScale.Inside,
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary),
                    )
                    Text(
                        text = searchHint,
                        modifier = Modifier
                            .padding(start = Dimens.size1x, end = Dimens.size2x)
                            .testTag("home_search_bar_text"),
                        style = MaterialTheme.appTypography.body1,
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
        ),
    )
}

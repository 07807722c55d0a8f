/*
 * Draws the recommendations screen from an immutable UiState and reports every user action back to
 * the caller as a RecommendationEvent through onEvent. RecommendationScreen picks one of three
 * bodies in a fixed order: a full-screen error with a retry button, a skeleton placeholder, or the
 * loaded content. RecommendationsContent lays the listings out in a two-column grid, where each
 * listing's viewType decides how many columns it spans and which card draws it. It also asks for
 * the next page when scrolling reaches the bottom and shows skeleton cells while isLoadingMore is
 * set. The only state kept here is the grid's scroll state; loading flags change only when the
 * caller sends a new UiState in reply to the events.
 */
package tj.somon.somontj.ui.recommendation

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.semiBold
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import tj.somon.somontj.ui.home.compose.GridAdvertCompose
import tj.somon.somontj.ui.home.compose.GridVacancyCompose
import tj.somon.somontj.ui.home.compose.LineAdvertCompose
import tj.somon.somontj.ui.home.compose.LineVacancyCompose
import tj.somon.somontj.ui.home.compose.reachedBottom
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.ListingViewType.GRID
import tj.somon.somontj.ui.listing.ListingViewType.JOB_GRID
import tj.somon.somontj.ui.listing.ListingViewType.JOB_LIST
import tj.somon.somontj.ui.listing.ListingViewType.LIST

/**
 * Stateless entry point: every visible change comes from a new state value, and every tap, retry
 * or back press goes out as an event, so the caller owns all transitions between failure, loading
 * and content.
 */
@Composable
fun RecommendationScreen(
    state: RecommendationState.UiState,
    onEvent: (RecommendationEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    // The Scaffold's inner padding goes to the Column below so the body starts under the top bar
    // rather than behind it.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = {
            RecommendationTopBar(onBack = {
                onEvent(RecommendationEvent.OnBackClick)
            })
        }
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(colorResource(id = R.color.background_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Branches are checked in order, so a full load failure wins over the first-load
            // skeleton. The list itself is drawn when neither flag is set, a load-more failure
            // included.
            when {
                state.isLoadingContentFail -> {
                    RecommendationLoadingFailure(onRetry = {
                        onEvent(RecommendationEvent.OnRetryClick)
                    })
                }
                // First-load placeholder: a shimmer bar above a non-scrollable-looking grid of
                // skeleton cards, spaced and padded like the real grid so the layout does not jump
                // when content arrives.
                state.isLoading -> {
                    RecommendationShimmer()
                    Spacer(modifier = Modifier.height(Dimens.size2x))
                    LazyVerticalGrid(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = Dimens.size4x),
                        columns = GridCells.Fixed(2),
                        verticalArrangement = Arrangement.spacedBy(space = Dimens.size2x),
                        horizontalArrangement = Arrangement.spacedBy(space = Dimens.size2x),
                        reverseLayout = false
                    ) {
                        // Four cells keyed by index fill two rows of the two fixed columns, for
                        // example indices 0 and 1 form the first row. Every placeholder uses the
                        // vacancy grid style whatever view types the real listings will have.
                        items(
                            count = 4,
                            key = { it },
                            itemContent = {
                                ListingLineSkeletonCompose(
                                    modifier = Modifier,
                                    data = LineListingSkeletonData(
                                        isVacancy = true,
                                        isPromoted = false,
                                        currency = "c",
                                        isGrid = true,
                                        fixGridWidth = true
                                    )
                                )
                            }
                        )
                    }
                }
                else -> {
                    // A load-more failure raises a toast once; the loaded grid stays, drawn from this
                    // one call so that it keeps its scroll position.
                    if (state.isLoadingMoreFail) {
                        // The context is read during composition because LaunchedEffect runs a
                        // coroutine, which cannot read composition locals itself.
                        val context = LocalContext.current
                        // Keyed on Unit, the effect runs when this branch first composes and not
                        // on later recompositions while the flag stays true. If isLoadingMoreFail
                        // turns false and then true again, the block leaves and re-enters
                        // composition and the toast shows again.
                        LaunchedEffect(Unit) {
                            Toast.makeText(
                                context,
                                R.string.error_message_socket_timeout,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    RecommendationsContent(
                        data = state,
                        onEvent = onEvent,
                    )
                }
            }
        }
    }
}

/**
 * Fills the whole body with a centred error message and a full-width retry button, which only
 * forwards the tap through onRetry.
 */
@Composable
fun RecommendationLoadingFailure(
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.size4x)
            .background(colorResource(id = R.color.background_primary)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.error_message_socket_timeout),
            color = colorResource(id = R.color.text_primary),
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // Clip comes before background so the primary fill is drawn inside the rounded shape; with
        // the order swapped the colour would keep square corners.
        TextButton(
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth()
                .height(Dimens.size10x)
                .clip(shape = RoundedCornerShape(size = Dimens.size2x))
                .background(colorResource(id = R.color.primary)),
            onClick = onRetry,
            content = {
                Text(
                    text = stringResource(id = R.string.try_again),
                    color = colorResource(id = R.color.text_staticLight),
                    style = MaterialTheme.appTypography.body2.semiBold
                )
            }
        )
    }
}

/**
 * Builds the scrolling grid: a full-width title, one cell per recommendation, optional load-more
 * skeletons and a bottom spacer. Its scroll state lives here, so it survives recomposition as long
 * as the caller keeps calling it from the same place.
 */
@Composable
fun RecommendationsContent(
    data: RecommendationState.UiState,
    onEvent: (RecommendationEvent) -> Unit,
) {
    val gridState: LazyGridState = rememberLazyGridState()
    // derivedStateOf turns the scroll position into a single boolean, so reads of it cause
    // recomposition only when reachedBottom flips, not on every scrolled pixel.
    val shouldScrollToUp by remember {
        derivedStateOf { gridState.reachedBottom(buffer = 1) }
    }
    // Keyed on the boolean, the effect restarts on each flip and sends LoadMore only on a
    // false-to-true change. Reaching the bottom sends one LoadMore; another needs the list to grow
    // or the user to scroll up and back down.
    LaunchedEffect(key1 = shouldScrollToUp) {
        if (shouldScrollToUp) {
            onEvent(RecommendationEvent.LoadMore)
        }
    }
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(space = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(space = Dimens.size2x),
        reverseLayout = false
    ) {

        // A span of 2 stretches the title across both columns so the listings start on the next
        // row.
        item(span = {
            GridItemSpan(2)
        }) {
            RecommendationTitle(data.title)
        }
        // The items carry no keys, so cells are tracked by index. LIST and JOB_LIST rows take both
        // columns; GRID, JOB_GRID and any other type take one, so two grid cards share a row.
        items(
            count = data.recommendations.size,
            span = { index ->
                val item = data.recommendations[index]
                when (ListingViewType.from(item.viewType)) {
                    JOB_LIST,
                    LIST -> GridItemSpan(2)

                    else -> GridItemSpan(1)
                }
            }, contentType = { index ->
                when (ListingViewType.from(data.recommendations[index].viewType)) {
                    // Content types let the grid reuse a cell's composition only for a card of the
                    // same type. LIST and every unmatched type share "line", which matches the
                    // LineAdvertCompose fallback below.
                    JOB_LIST -> "job_list"
                    GRID -> "grid"
                    JOB_GRID -> "job_grid"
                    else -> "line"
                }
            }
        ) { index ->
            val item = data.recommendations[index]
            // Fires OnSocialProofCardShown when a cell is composed. It fires again when the grid
            // disposes the cell after it scrolls far away and then composes it anew, or when a
            // different id lands at this index.
            LaunchedEffect(key1 = item.id) {
                onEvent(
                    RecommendationEvent.OnSocialProofCardShown(
                        item
                    )
                )
            }
            // The Column keeps the card and the optional trailing spacer inside one grid cell,
            // stacked vertically.
            Column {
            // Every branch forwards clicks as OnAdvertClick and favourite toggles as
            // OnFavoriteChanged with isUpdateRecommendation = false. Only the line fallback also
            // reports author taps and image scrolling. socialProofInTest reaches only the grid
            // advert card, as compactBadge, and the line card, as showSocialProof.
            when (ListingViewType.from(item.viewType)) {
                JOB_LIST -> LineVacancyCompose(
                    ad = item,
                    isVerified = data.isEmongoliaEnabled,
                    onClick = {
                        onEvent(
                            RecommendationEvent.OnAdvertClick(
                                it
                            )
                        )
                    },
                    onFavoriteClick = { advert, isFavoriteAfter ->
                        onEvent(
                            RecommendationEvent.OnFavoriteChanged(
                                state = isFavoriteAfter,
                                id = advert.id,
                                isUpdateRecommendation = false
                            )
                        )
                    },
                    onEmongoliaClick = { emongoliaInfo ->
                        onEvent(
                            RecommendationEvent.EmongiliaClick(emongoliaInfo)
                        )
                    },
                    modifier = Modifier.padding(bottom = Dimens.size6x)
                )

                GRID -> GridAdvertCompose(
                    ad = item,
                    emongoliaEnabled = data.isEmongoliaEnabled,
                    onClick = {
                        onEvent(
                            RecommendationEvent.OnAdvertClick(
                                it
                            )
                        )
                    },
                    onFavoriteClick = { advert, isFavoriteAfter ->
                        onEvent(
                            RecommendationEvent.OnFavoriteChanged(
                                state = isFavoriteAfter,
                                id = advert.id,
                                isUpdateRecommendation = false
                            )
                        )
                    },
                    onEmongoliaClick = { emongoliaInfo ->
                        onEvent(
                            RecommendationEvent.EmongiliaClick(emongoliaInfo)
                        )
                    },
                    modifier = Modifier.padding(bottom = Dimens.size4x),
                    compactBadge = data.socialProofInTest
                )

                JOB_GRID -> GridVacancyCompose(
                    ad = item,
                    isVerified = data.isEmongoliaEnabled,
                    onClick = {
                        onEvent(
                            RecommendationEvent.OnAdvertClick(
                                it
                            )
                        )
                    },
                    onFavoriteClick = { advert, isFavoriteAfter ->
                        onEvent(
                            RecommendationEvent.OnFavoriteChanged(
                                state = isFavoriteAfter,
                                id = advert.id,
                                isUpdateRecommendation = false
                            )
                        )
                    },
                    onEmongoliaClick = { emongoliaInfo ->
                        onEvent(
                            RecommendationEvent.EmongiliaClick(emongoliaInfo)
                        )
                    },
                    modifier = Modifier.padding(bottom = Dimens.size4x)
                )

                else -> LineAdvertCompose(
                    ad = item,
                    showEmongolia = data.isEmongoliaEnabled,
                    onAdClick = {
                        onEvent(
                            RecommendationEvent.OnAdvertClick(
                                it
                            )
                        )
                    },
                    onFavoriteClick = { advert, isFavoriteAfter ->
                        onEvent(
                            RecommendationEvent.OnFavoriteChanged(
                                state = isFavoriteAfter,
                                id = advert.id,
                                isUpdateRecommendation = false
                            )
                        )
                    },
                    onCompanyClick = { user ->
                        onEvent(
                            RecommendationEvent.OnAuthorClick(
                                id = user.id,
                                name = user.name!!
                            )
                        )
                    },
                    onImageScrolled = {
                        onEvent(RecommendationEvent.AdImageScrolled(item))
                    },
                    onEmongoliaClick = { emongoliaInfo ->
                        onEvent(
                            RecommendationEvent.EmongiliaClick(emongoliaInfo)
                        )
                    },
                    modifier = Modifier.padding(bottom = Dimens.size6x),
                    showSocialProof = data.socialProofInTest
                )
            }

            // Comparison with last() uses data equality, so extra room is added under the final
            // listing to keep it clear of the screen's bottom edge.
            if (item == data.recommendations.last()) {
                Spacer(modifier = Modifier.height(Dimens.size10x))
            }
            }
        }
        // Two skeleton cells without a span take one column each, filling one row while the next
        // page loads. Unlike the first-load skeletons they carry no keys.
        if (data.isLoadingMore) {
            items(
                count = 2,
                itemContent = {
                    ListingLineSkeletonCompose(
                        modifier = Modifier,
                        data = LineListingSkeletonData(
                            isVacancy = true,
                            isPromoted = false,
                            currency = "c",
                            isGrid = true,
                            fixGridWidth = true
                        )
                    )
                }
            )
        }
        // A trailing item without a span occupies one cell and adds a little space after the last
        // row or the load-more skeletons.
        item {
            Spacer(modifier = Modifier.height(Dimens.size4x))
        }
    }
}

/**
 * Emits the heading and a spacer without a container of its own, so the caller's layout decides
 * how the two are placed.
 */
@Composable
fun RecommendationTitle(title: String) {
    Text(text = title, color = colorResource(id = R.color.text_primary), style = MaterialTheme.appTypography.h2.bold)
    Spacer(modifier = Modifier.height(Dimens.size4x))
}

/**
 * The title slot is left empty, so the bar shows only a back icon that calls onBack. Its colour
 * matches the screen background so the bar blends into the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecommendationTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ild_back),
                    contentDescription = "Localized description",
                    tint = colorResource(id = R.color.icon_default),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = R.color.background_primary)
        )
    )
}

/**
 * One shimmering rounded bar of fixed width and height, shown above the skeleton grid during the
 * first load where the title sits in the loaded content. Its animation cycle lasts 1000 ms.
 */
@Composable
fun RecommendationShimmer() {
    ShimmerEffect(
        modifier = Modifier
            .padding(horizontal = Dimens.size4x)
            .width(width = Dimens.size18x)
            .height(height = Dimens.size10x)
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(color = colorResource(id = R.color.background_tertiary)),
        durationMillis = 1000
    )
}

package com.syverix.stories.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import co.touchlab.kermit.Logger
import coil3.compose.AsyncImage
import com.syverix.palette.borderDefault
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textWhiteApplied
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.ui.viewer.StoryViewerEffect
import com.syverix.stories.ui.viewer.StoryViewerEvent
import com.syverix.stories.ui.viewer.StoryViewerScreen
import com.syverix.stories.ui.viewer.StoryViewerViewModel
import kotlin.math.absoluteValue

private val CardSize = 90.dp
private val CardShape = RoundedCornerShape(16.dp)
private val BorderWidth = 2.dp
private val GradientHeight = 37.dp
private val perfLog = Logger.withTag("StoriesPerf")

/**
 * Full Stories entry for Home: shows the carousel only after stories are loaded,
 * and opens the viewer overlay when [StoriesCarouselEffect.OpenStoryViewer] fires.
 *
 * When [viewerViewModel] is provided, the viewer is wrapped in a full-screen Compose
 * [Dialog] over the current Compose hierarchy.
 */
@Composable
internal fun StoriesCarouselContent(
    viewModel: StoriesCarouselViewModel,
    viewerViewModel: StoryViewerViewModel? = null,
    modifier: Modifier = Modifier,
    onAction: ((deeplink: String) -> Unit)? = null
) {
    val state by viewModel.state.collectAsState()

    // Whether the viewer dialog is shown. Stable across recompositions; the viewer
    // ViewModel gets new stories every time the user opens a story.
    var showViewer by remember { mutableStateOf(false) }

    // Bridge: viewer-level effects bubble up through the carousel wrapper.
    if (viewerViewModel != null) {
        // Keyed on the viewer instance, so collection restarts only if a different ViewModel is
        // passed. Viewer effects arrive here even while the dialog is hidden.
        LaunchedEffect(viewerViewModel) {
            viewerViewModel.effect.collect { effect ->
                when (effect) {
                    is StoryViewerEffect.MarkStoryAsSeen -> viewModel.onStoryViewed(effect.storyId)
                    is StoryViewerEffect.CloseViewer -> showViewer = false
                    is StoryViewerEffect.NavigateByDeeplink -> {
                        // The dialog closes so the navigation destination becomes visible.
                        showViewer = false
                    }
                }
            }
        }
    }

    // Open viewer when carousel asks.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is StoriesCarouselEffect.OpenStoryViewer -> {
                    // Without a viewer ViewModel the open request is dropped and no viewer
                    // appears.
                    if (viewerViewModel != null) {
                        // Stories are set before Init so the initial index refers to this new
                        // list, and the dialog is shown only after both steps.
                        viewerViewModel.setStories(effect.stories)
                        viewerViewModel.onEvent(StoryViewerEvent.Init(effect.initialStoryIndex))
                        showViewer = true
                    }
                }
            }
        }
    }

    // ── Карусель ──────────────────────────────────────────────────────────────
    if (state.stories.isNotEmpty() && !state.isError && !state.isEmpty) {
        // Keyed on the list, so CarouselVisible fires once per distinct stories list, not on every
        // recomposition. It fires again if the carousel leaves composition and comes back.
        LaunchedEffect(state.stories) {
            viewModel.onEvent(StoriesCarouselEvent.CarouselVisible)
        }

        StoriesCarousel(
            stories = state.stories,
            seenStoryIds = state.seenStoryIds,
            onStoryClick = { storyId, index ->
                viewModel.onEvent(StoriesCarouselEvent.StoryClicked(storyId, index))
            },
            modifier = modifier
                .fillMaxWidth()
                .testTag("home_stories_carousel")
        )
    }

    // ── Full Screen Viewer ────────────────────────────────────────────────────
    if (showViewer && viewerViewModel != null) {
        // Back or dismiss hides the dialog right here, without waiting for a CloseViewer effect
        // from the viewer.
        Dialog(
            onDismissRequest = {
                viewerViewModel.onEvent(StoryViewerEvent.Close("back"))
                showViewer = false
            },
            properties = storyViewerDialogProperties()
        ) {
            // The close button only sends an event. The dialog hides when the viewer answers with
            // CloseViewer.
            StoryViewerScreen(
                model = viewerViewModel,
                onClose = {
                    viewerViewModel.onEvent(StoryViewerEvent.Close("button"))
                },
                onDeeplink = { deeplink ->
                    viewerViewModel.onEvent(StoryViewerEvent.CtaClicked(deeplink, ""))
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

}

// ─── Story Card ───────────────────────────────────────────────────────────────

/**
 * Story item composable in LazyRow.
 * seen=true → ring borderDefault, seen=false → ring textPrimaryLink.
 */
@Composable
private fun StoryCard(
    item: StoryItem,
    isSeen: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The counter lives in remember, so it survives recompositions and restarts at zero when the
    // card leaves composition.
    val recompositionCount = remember { mutableIntStateOf(0) }
    // SideEffect runs after each applied composition, so the logged count is how many times this
    // card was composed.
    SideEffect {
        recompositionCount.intValue++
        perfLog.d {
            "event=storycard_recompose|id=${item.id}|count=${recompositionCount.intValue}|isSeen=$isSeen"
        }
    }
    val primary = MaterialTheme.colorScheme.textPrimaryLink
    val grey = MaterialTheme.colorScheme.borderDefault

    // Seen stories get the grey ring, and unseen ones get the link colour.
    val borderColor = if (isSeen) grey else primary

    // The clip comes before the border so the ring follows the rounded shape. The inner layer is
    // padded by BorderWidth and uses a 16 - 2 = 14 dp corner, which keeps it inside the ring.
    Box(
        modifier = modifier
            .size(CardSize)
            .clip(CardShape)
            .border(BorderWidth, borderColor, CardShape)
            .clickable(onClick = onClick)
    ) {
        // BG is a gradient + image; the border stays untouched (outside the clip)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(BorderWidth)
                .clip(RoundedCornerShape(16.dp - BorderWidth))
        ) {
            // Gradient placeholder behind the real preview so cards do not flash empty
            // while the network image is loading. Stable-by-id colour keeps the carousel
            // visually distinct without depending on extra story metadata.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(storyFallbackBrush(item.id))
            )
            AsyncImage(
                model = item.previewImageUrl,
                contentDescription = item.title,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("home_stories_card_${item.id}_image"),
                onState = { state ->
                    perfLog.d { "event=img_state|id=${item.id}|state=${state::class.simpleName}" }
                },
                contentScale = ContentScale.Crop
            )
            // This dark layer behind the title keeps the white text readable. startY is 90 - 37 =
            // 53 dp in pixels, and above that point the layer stays transparent.
            val gradientStartY = with(LocalDensity.current) { (CardSize - GradientHeight).toPx() }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8f)
                            ),
                            startY = gradientStartY
                        )
                    )
                    .testTag("home_stories_card_${item.id}_gradient")
            )
        }

        // Content layer above the border
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // Long titles are cut to two lines with an ellipsis so they fit the 90 dp card.
            Text(
                text = item.title,
                modifier = Modifier.testTag("home_stories_card_${item.id}_title"),
                color = textWhiteApplied,
                fontSize = 9.sp,
                lineHeight = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // Invisible marker — its test tag reflects the seen state
        Box(
            modifier = Modifier.testTag(
                if (isSeen) "home_stories_card_${item.id}_seen"
                else "home_stories_card_${item.id}_unseen"
            )
        )
    }
}

// ─── Fallback gradients ───────────────────────────────────────────────────────
//
// Used as a placeholder BEFORE AsyncImage finishes loading. Palette is keyed off
// `story.id` so every card has a stable individual gradient across recompositions.

private val storyFallbackPalette: List<Pair<Color, Color>> = listOf(
    Color(0xFF4F8AD9) to Color(0xFF1F4D8E),
    Color(0xFF5BC0BE) to Color(0xFF21897E),
    Color(0xFFE08D63) to Color(0xFF9F4E2B),
    Color(0xFF8E70C6) to Color(0xFF49327E),
    Color(0xFFD96A8E) to Color(0xFF8C3357),
    Color(0xFFE7B547) to Color(0xFF9C7515)
)

private fun storyFallbackBrush(storyId: String): Brush {
    // Same id always gives the same pair. For example, a hash of -13 gives 13 % 6 = 1, which picks
    // the second pair.
    val pair = storyFallbackPalette[(storyId.hashCode().absoluteValue) % storyFallbackPalette.size]
    return Brush.verticalGradient(listOf(pair.first, pair.second))
}

// ─── Stories Carousel ─────────────────────────────────────────────────────────

@Composable
internal fun StoriesCarousel(
    stories: List<StoryItem>,
    seenStoryIds: Set<String>,
    onStoryClick: (storyId: String, index: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on Unit, this logs only when the carousel enters composition. The logged counts are
    // from that moment and are not updated later.
    DisposableEffect(Unit) {
        perfLog.d { "event=carousel_compose|stories_n=${stories.size}|seen_n=${seenStoryIds.size}" }
        onDispose {
            perfLog.d { "event=carousel_dispose" }
        }
    }
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Keys keep each card's remembered state with its story when the list is reordered. Ids
        // must be unique, because LazyRow rejects duplicate keys.
        itemsIndexed(stories, key = { _, s -> s.id }) { index, story ->
            val isSeen = story.id in seenStoryIds
            // The index is the story's position in the current list, and it is passed on with the
            // click.
            StoryCard(
                item = story,
                isSeen = isSeen,
                onClick = { onStoryClick(story.id, index) },
                modifier = Modifier.testTag("home_stories_card_${story.id}")
            )
        }
    }
}

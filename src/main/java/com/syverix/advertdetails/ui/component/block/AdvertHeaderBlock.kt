package com.syverix.advertdetails.ui.component.block

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.advertdetails.ui.component.block.blockstate.AdvertHeaderBlockState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemState
import com.syverix.advertdetails.ui.component.block.blockstate.GalleryItemType
import com.syverix.advertdetails.ui.component.block.blockstate.PriceState
import com.syverix.advertdetails.ui.component.block.blockstate.StatsState
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.ad_component_virtual_tour
import com.syverix.advertdetails.ui.resources.advert_video_playback_error
import com.syverix.advertdetails.ui.resources.ic_clock
import com.syverix.advertdetails.ui.resources.ic_favorite
import com.syverix.advertdetails.ui.resources.ic_play
import com.syverix.advertdetails.ui.screen.advertdetail.AdvertDetailEvent
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_cube_focus
import com.syverix.icons.resources.ic_image_fill
import com.syverix.icons.resources.ic_visibility
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale900
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.transparent
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Renders a single media item (image or video) with optional framed decoration.
 *
 * @param modifier Modifier to apply to the media container.
 * @param state State object containing item data (source URLs, type, etc).
 * @param framed If true, apply decorative frame and clipping styles.
 * @param onClick Callback for item click events.
 */
@Composable
fun MediaItemView(
    modifier: Modifier,
    state: GalleryItemState,
    framed: Boolean = false,
    onClick: () -> Unit,
) {
    // Playback state; switched on for video items by the effect below
    val isPlaying = remember { mutableStateOf(false) }

    // Only video items make the whole container clickable
    val clickModifier = if (state.type == GalleryItemType.VIDEO) {
        // Images are not clickable here; ImageItemView attaches its own click handler, so an image
        // tap fires onClick exactly once.
        modifier.clickable { onClick() }
    } else {
        modifier
    }

    Box(modifier = clickModifier, contentAlignment = Alignment.TopStart) {
        // Padding is applied before background and clip, so the rounded frame is inset by size4x
        // on each side. Videos get a dark backdrop while images stay transparent.
        val frameModifier = if (!framed) Modifier else {
            Modifier
                .padding(horizontal = Dimens.size4x)
                .background(
                    color = if (state.type == GalleryItemType.VIDEO) greyscale900 else transparent,
                    shape = RoundedCornerShape(Dimens.size4x)
                )
                .clip(RoundedCornerShape(Dimens.size4x))
        }
        if (state.type == GalleryItemType.VIDEO) {
            // Frame modifiers come first, so the inset, dark background and rounded clip wrap the
            // size given by the caller's modifier.
            VideoItemView(frameModifier.then(modifier), state, isPlaying.value) {
                // Tapping visible controls flips the local playback flag rather than calling this
                // item's onClick.
                isPlaying.value = !isPlaying.value
            }
        } else {
            ImageItemView(state, onClick, modifier = frameModifier)
        }
    }

    // Automatically play video items
    LaunchedEffect(state.type) {
        // Keyed on the type, this runs on first composition and again only if the item switches
        // type. A video therefore starts in the playing state.
        if (state.type == GalleryItemType.VIDEO) isPlaying.value = true
    }
}

/**
 * Renders a video item with playback controls and loading/error states.
 *
 * Features:
 * - Displays loading spinner while video is loading
 * - Shows error state if playback fails
 * - Shows auto-hiding play/pause button
 * - A tap on the button area shows hidden controls, a tap on visible controls invokes onClick
 *
 * @param modifier Styling for the video container.
 * @param state Video state with source URLs.
 * @param isPlaying Whether playback should be active.
 * @param onClick Callback for toggling playback.
 */
@Composable
fun VideoItemView(
    modifier: Modifier,
    state: GalleryItemState,
    isPlaying: Boolean,
    onClick: () -> Unit
) {

    // Playback loading state
    val isLoading = remember { mutableStateOf(true) }
    // Playback error state
    val playbackError = remember { mutableStateOf(false) }

    // Controls visibility state (auto-hides after 3 seconds)
    val controlsVisible = remember { mutableStateOf(true) }

    val videoSources = state.sources
    val cloudinarySource = remember(videoSources?.cloudinaryId.orEmpty()) {
        ""
    }
    val url = videoSources?.videoMp4.orEmpty()
    // A direct MP4 URL wins over the remembered fallback. The result is empty when neither is
    // present.
    val source = if (url.isNotEmpty()) {
        url
    } else if (cloudinarySource.isNotEmpty()) {
        cloudinarySource
    } else {
        ""
    }

    // No player is created; it is always null
    val exoPlayer: Nothing? = remember(source) {
        null
    }

    // Handle play/pause state changes while a player exists
    LaunchedEffect(isPlaying) {
        if (exoPlayer != null) {
            if (isPlaying && !playbackError.value) {
            }
        }
    }

    // Update loading state based on player state
    LaunchedEffect(isLoading.value, isPlaying) {
        if (!isLoading.value && isPlaying && !playbackError.value) {
        }
    }

    // Cleanup when composable is disposed
    DisposableEffect(Unit) {
        onDispose {
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The loading and error overlays are drawn in this order, so if both flags are set the
        // error panel sits on top.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = greyscale900.copy(alpha = 0.7f),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = greyscale0,
                    strokeWidth = 3.dp
                )
            }
        }

        if (playbackError.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = greyscale900.copy(alpha = 0.7f),
                        shape = RoundedCornerShape(12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The error panel reuses the play drawable as its icon.
                    Icon(
                        painter = painterResource(Res.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0
                    )
                    Text(
                        text = stringResource(Res.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption
                    )
                }
            }
        }

        // Controls appear only when neither loading nor error is set, so they never sit under
        // either overlay.
        if (!isLoading.value && !playbackError.value) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The 100 dp tap target is larger than the 64 dp circle it holds, so taps near the
                // button still count. indication = null suppresses the ripple over the video.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = {
                                if (!controlsVisible.value) {
                                    controlsVisible.value = true
                                } else {
                                    onClick()
                                }
                            },
                            indication = null
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    if (controlsVisible.value) {
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .background(
                                    color = greyscale900.copy(alpha = 0.7f),
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (isPlaying) {
                                // Pause icon (two vertical bars)
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp, 24.dp)
                                            .background(greyscale0, RoundedCornerShape(2.dp))
                                    )
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp, 24.dp)
                                            .background(greyscale0, RoundedCornerShape(2.dp))
                                    )
                                }
                            } else {
                                // Play icon
                                Icon(
                                    painter = painterResource(Res.drawable.ic_play),
                                    contentDescription = "Play",
                                    modifier = Modifier.size(Dimens.iconSizeL),
                                    tint = greyscale0
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Auto-hide controls after 3 seconds
    LaunchedEffect(isPlaying, controlsVisible.value) {
        if (isPlaying && controlsVisible.value) {
            // The effect is keyed on both isPlaying and controlsVisible, so each reveal restarts
            // the 3000 ms timer. Pausing cancels the pending delay, which keeps the controls on
            // screen while paused.
            delay(3000)
            controlsVisible.value = false
        }
    }
}


/**
 * Displays a gallery of media items (images and videos) in a horizontal scrollable row.
 *
 * Features:
 * - Shows placeholder icon when gallery is empty
 * - Single item displays full width with framing
 * - Multiple items display in horizontal LazyRow
 * - Detects scroll right and invokes onScrollRight once
 *
 * @param gallery List of media items to display.
 * @param onImageClick Callback when user clicks on an image at specified index.
 * @param onScrollRight Callback when user scrolls right in gallery.
 */
@Composable
fun MediaGallery(gallery: List<GalleryItemState>, onImageClick: (Int) -> Unit, onScrollRight: () -> Unit = {}) {
    // Show placeholder icon if gallery is empty
    if (gallery.isEmpty()) {
        // The placeholder uses the same 280 dp height as the populated branches, so the header
        // keeps its height whether or not media exists.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .height(280.dp)
                .background(
                    color = MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(IconsRes.drawable.ic_image_fill),
                contentDescription = "No media",
                modifier = Modifier.size(Dimens.iconSizeXXL),
                tint = MaterialTheme.colorScheme.textSecondary
            )
        }
    } else if (gallery.size == 1) {
        // Single item: full width with framing
        MediaItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp),
            state = gallery.first(),
            framed = true,
            onClick = { onImageClick(0) }
        )
    } else {
        // Multiple items: horizontal scrollable LazyRow
        val listState = rememberLazyListState()
        var hasScrolledRight by remember { mutableStateOf(false) }

        // Track when user scrolls right in the gallery
        LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
            // The first item's scroll offset is a key, so this rechecks on every scroll step. It
            // fires only after item 0 has fully left the start of the viewport.
            if (!hasScrolledRight && listState.firstVisibleItemIndex > 0) {
                // The flag is set before the callback, so later scroll changes never call
                // onScrollRight again. The flag lives in this branch only: if the gallery drops to
                // one item and grows again, it resets.
                hasScrolledRight = true
                onScrollRight()
            }
        }

        // Height is fixed before the top padding, so the row stays 280 dp tall. Items with
        // fillMaxHeight get 280 - 16 = 264 dp.
        LazyRow(
            modifier = Modifier
                .height(280.dp)
                .padding(top = 16.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)
        ) {
            // Item ids are used as lazy keys, so they must be unique within the gallery; LazyRow
            // rejects duplicate keys. The index passed to onImageClick is the item's position in
            // the gallery list.
            itemsIndexed(
                items = gallery,
                key = { _, item -> item.id }
            ) { index, item ->
                MediaItemView(
                    modifier = Modifier.width(280.dp).fillMaxHeight(),
                    state = item,
                    onClick = { onImageClick(index) },
                )
            }
        }
    }
}

/**
 * A button to launch the immersive 3D virtual tour for the advertisement.
 *
 * @param onClick Callback triggered when the user taps the button.
 * @param modifier Modifier for styling (e.g., padding).
 */
@Composable
fun VirtualTourButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.brandColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() }
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(IconsRes.drawable.ic_cube_focus),
                contentDescription = "Virtual Tour",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.brandColor()
            )
            Text(
                text = stringResource(Res.string.ad_component_virtual_tour),
                color = MaterialTheme.colorScheme.brandColor(),
                style = MaterialTheme.appTypography.body1.medium
            )
        }
    }
}

/**
 * Main header block of the advertisement screen.
 * Displays media gallery, price, statistics, and description within a styled container with background and rounded edges.
 *
 * @param state The data state for the header.
 * @param onEvent Callback for UI events (navigation, actions).
 */
@Composable
fun AdvertHeaderBlock(
    state: AdvertHeaderBlockState,
    onEvent: (AdvertDetailEvent) -> Unit,
) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // Container with background and rounded bottom corners
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
            )
    ) {

        // 1. Media gallery (images/videos)
        MediaGallery(
            gallery = state.gallery,
            onImageClick = { index -> onEvent(AdvertDetailEvent.OnImageFullScreenShow(true, index)) },
            onScrollRight = { onEvent(AdvertDetailEvent.OnScrollingRight("gallery")) }
        )

        // 2. Statistics row (views, favorites, time posted)
        StatisticsRow(state = state.stats)

        // 3. Pricing section (prices, extras)
        PricingSection(scope = scope, clipboard = clipboard, state = state.price)

        // 4. Description text
        Text(
            text = state.description.text,
            style = MaterialTheme.appTypography.h3,
            color = MaterialTheme.colorScheme.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = state.description.maxLines,
            modifier = Modifier
                .clickable(
                    onClick = { }
                )
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
                .testTag("advert_detail_title"),
        )

        // The button is shown only when the state carries a virtual tour.
        if (state.virtualTour != null) {
            VirtualTourButton(
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x)
            )
        }

    }
}

/**
 * Displays pricing information including current price, old price (if applicable), and extra details.
 *
 * @param state Price display state.
 * @param emphasized If true, extras are shown in the large bold style.
 */
@Composable
fun PricingSection(scope: CoroutineScope, clipboard: Clipboard, state: PriceState, emphasized: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x)
    ) {
        // The price row is skipped for a null or empty price.
        if (!state.price.isNullOrEmpty()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = state.price,
                    style = MaterialTheme.appTypography.h2.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier
                        .clickable(
                            onClick = { }
                        )
                        .testTag("advert_detail_price")
                )
                // The old price is checked only inside the price row, so an old price without a
                // current price is never shown.
                if (!state.oldPrice.isNullOrEmpty()) {
                    Text(
                        text = state.oldPrice,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textSecondary,
                        textDecoration = TextDecoration.LineThrough,
                        modifier = Modifier.testTag("advert_detail_old_price")
                    )
                }
            }
        }
        if (state.extras.isNotEmpty()) {
            // Extras are joined with a middle dot, e.g. ["3 rooms", "75 m²"] gives "3 rooms · 75
            // m²".
            Text(
                text = state.extras.joinToString(" · "),
                style = if (emphasized) MaterialTheme.appTypography.h2.bold else MaterialTheme.appTypography.caption,
                color = if (emphasized) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary,
            )
        }
    }
}

/**
 * Displays advertisement statistics: views count, favorites count, and time published.
 * Uses icons and text labels for readability.
 *
 * @param state Statistics state.
 */
@Composable
fun StatisticsRow(state: StatsState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Views count
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(IconsRes.drawable.ic_visibility),
                contentDescription = "Views",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            Text(
                text = state.views.toString(),
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }

        // Favorites count
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(Res.drawable.ic_favorite),
                contentDescription = "Favorites",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            Text(
                text = state.favoritesCount.toString(),
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }

        // Time posted (published)
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer absorbs the free width, pushing the clock and time to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(Res.drawable.ic_clock),
                contentDescription = "Time",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.iconSecondary
            )
            Text(
                text = state.published,
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}


/**
 * Renders an image gallery item from its preview URL.
 *
 * @param state Gallery item with the image source.
 * @param onClick Callback when user taps the image.
 * @param modifier Styling for the image container.
 */
@Composable
fun ImageItemView(state: GalleryItemState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A missing src or preview becomes an empty model string instead of null. Crop fills the frame
    // and trims overflow rather than letterboxing.
    SubcomposeAsyncImage(
        model = state.src?.preview.orEmpty(),
        modifier = modifier
            .fillMaxSize()
            .clickable { onClick() },
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}

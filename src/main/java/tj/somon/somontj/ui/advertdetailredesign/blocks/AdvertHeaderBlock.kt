/*
 * Renders the top block of the advert detail screen from an AdvertHeaderBlockState: a media
 * gallery, a statistics row, the price, a copyable description and an optional virtual tour link.
 * AdvertHeaderBlock is the entry point. It sends gallery taps and scrolls up through onEvent as
 * AdvertDetailRedesignEvent values, and handles clipboard copies, toasts and the tour intent
 * itself. The gallery shows a placeholder, a single framed item or a LazyRow, depending on the
 * item count, and each item becomes either a Coil image or an ExoPlayer video. Video playback is
 * driven by remembered Compose state through effects keyed on that state, and each player is
 * released when its composable leaves or a new URL replaces it.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.Intent
import android.net.Uri
import android.widget.Toast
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.syverix.bazaraki.R
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcVolumeOffFill
import com.syverix.icons._24.basic.IcVolumeUpFill
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.darkScheme
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale900
import com.syverix.palette.iconPrimary
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.palette.transparent
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignEvent
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.pauseOnAppBackground

/**
 * Lays out the five sections top to bottom in one Column, in this order: gallery, stats, price,
 * description, virtual tour. Gallery taps become OnImageFullScreenShow(true, index), and the first
 * scroll past the first gallery item becomes OnScrollingRight with the fixed label "gallery".
 * Nothing else is reported through onEvent; the copies and the tour launch happen here.
 */
@Composable
fun AdvertHeaderBlock(
    state: AdvertHeaderBlockState,
    onEvent: (AdvertDetailRedesignEvent) -> Unit
) {
    // Context, clipboard and scope are read once here and shared by the description click,
    // PricingSection and the tour button.
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    // Tied to this composable's lifetime, so a clipboard write launched from it is cancelled if
    // the block leaves composition.
    val scope = rememberCoroutineScope()

    // Only the bottom corners are rounded, so the block sits flush against whatever is above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(
                    bottomStart = 12.dp,
                    bottomEnd = 12.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Media Gallery (or placeholder if empty)
        MediaGallery(list = state.gallery,
            onItemClick = {
                onEvent(
                    AdvertDetailRedesignEvent.OnImageFullScreenShow(
                        true,
                        it
                    )
                )
            },
            onScrollRight = {
                onEvent(
                    AdvertDetailRedesignEvent.OnScrollingRight("gallery")
                )
            })
        // 2. Statistics Row
        StatisticsRow(state.stats)

        // 3. Pricing Section
        PricingSection(
            scope = scope,
            clipboard = clipboard,
            state = state.price
        )

        // 4. Description
        Text(
            text = state.description.text,
            style = MaterialTheme.appTypography.h3,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier
                .clickable {
                // The copy runs as a coroutine on the remembered scope, and the toast below is
                // shown straight away in the same click without waiting for that coroutine.
                // copyDescriptionToClipboard receives the whole state, not just the text.
                scope.launch {
                    copyDescriptionToClipboard(clipboard, state)
                }
                    // The toast message is the copied-notice string, one space, then the full
                    // description, even when the on-screen text is cut off by maxLines with an
                    // ellipsis.
                    Toast.makeText(
                        context,
                        "${context.getString(R.string.ad_has_been_copied)} ${state.description.text}",
                        Toast.LENGTH_SHORT
                    ).show()
            }
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x,
                    vertical = Dimens.size2x
                ),
            maxLines = state.description.maxLines,
            overflow = TextOverflow.Ellipsis
        )

        // 5. Virtual Tour Button (conditional)
        if(state.virtualTour != null){
            // Shown only when virtualTour is non-null; an empty string still passes this check and
            // is parsed as a URI.
            VirtualTourButton(
                onClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(state.virtualTour)
                    ).apply {
                        // Needed because startActivity is called on the composition's Context,
                        // which need not be an Activity, and Android requires a new task outside
                        // an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}

/**
 * Picks one of three layouts from the list size, and every branch is 280.dp tall so the header
 * keeps its height. Indexes passed to onItemClick are positions in list; the single-item branch
 * always reports 0.
 */
@Composable
fun MediaGallery(
    list: List<GalleryItemState>,
    onItemClick: (Int) -> Unit,
    onScrollRight: () -> Unit = {}
) {
    // An empty list draws a tinted placeholder box with an image icon; no click handler is
    // attached in this branch.
    if (list.isEmpty()) {
        // Show placeholder if gallery is empty
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.size4x
                )
                .height(280.dp)
                .background(
                    color = MaterialTheme.colorScheme.textSecondary.copy(alpha = 0.1f),
                    shape = RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_image_fill),
                contentDescription = "No media",
                modifier = Modifier.size(Dimens.iconSizeXXL),
                tint = MaterialTheme.colorScheme.textSecondary
            )
        }
    } else if (list.size == 1) {
        // Single image or video - wrap in padded frame
        MediaItemView(
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp),
            state = list.first(),
            framed = true,
            onClick = { onItemClick(0) }
        )
    } else {
        // Multiple images or videos - use horizontal scroll
        val listState = rememberLazyListState()
        // Remembered for this branch, so OnScrollingRight fires at most once while the LazyRow
        // stays composed.
        var hasScrolledRight by remember { mutableStateOf(false) }

        // Track when user scrolls horizontally (only once per gallery view)
        LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
            // The effect restarts on every change of index or offset, but only the index decides.
            // Example: swiping so item 1 is first visible gives index 1 > 0, so the flag is set
            // and the callback runs once; scrolling back to 0 and forward again sends nothing
            // more.
            if (!hasScrolledRight && listState.firstVisibleItemIndex > 0) {
                hasScrolledRight = true
                onScrollRight()
            }
        }

        // Horizontal content padding of 16.dp matches the Dimens.size4x side padding used
        // elsewhere in the block, so the first item lines up with the text below.
        LazyRow(
            modifier = Modifier
                .height(280.dp)
                .padding(
                    top = 16.dp
                ),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x)
        ) {
            // item.id is used as the lazy key, and Compose requires keys in one LazyRow to be
            // unique, so two gallery items with the same id would fail at layout. Keys also keep
            // each item's remembered state, such as its ExoPlayer, attached to the right item when
            // the list changes.
            itemsIndexed(
                items = list,
                key = { _, item -> item.id }
            ) { index, item ->
                MediaGalleryItemContent(list, list, onItemClick).invoke(this, index)

            }
        }
    }
}

/**
 * Wraps one gallery item and chooses the video or image view from state.type. For videos the outer
 * Box takes onClick (the full-screen event), while the inner video view toggles its own isPlaying.
 * For images, the click is attached inside ImageItemView. framed adds side padding and rounded
 * clipping, and the single-item gallery uses it.
 */
@Composable
fun MediaItemView(
    modifier: Modifier,
    state: GalleryItemState,
    framed: Boolean = false,
    onClick: () -> Unit,
) {
    // Starts false and is flipped to true by the LaunchedEffect at the end once a video item is
    // composed, so videos begin playing without a tap.
    var isPlaying by remember { mutableStateOf(false) }

    // Only videos get the click on the outer Box; images get theirs from ImageItemView, which
    // avoids two click handlers stacked on one image.
    val baseModifier = modifier.let {
        if (state.type == GalleryItemType.VIDEO) it.clickable(onClick = onClick)
        else it
    }

    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Apply frame modifiers if framed (for single images/videos)
        val contentModifier = if (framed) {
            // The dark background only shows behind videos, where letterboxing from
            // RESIZE_MODE_FIT would otherwise show the page colour; images are cropped to fill, so
            // theirs stays transparent.
            Modifier
                .padding(
                    horizontal = Dimens.size4x
                )
                .background(
                    color = if (state.type == GalleryItemType.VIDEO) greyscale900 else transparent,
                    shape = RoundedCornerShape(Dimens.size4x)
                )
                .clip(RoundedCornerShape(Dimens.size4x))
        } else Modifier

        // The video view gets a local toggle instead of onClick, so taps on the play button change
        // playback and do not open full screen.
        if (state.type == GalleryItemType.VIDEO) {
            VideoItemView(
                modifier = contentModifier.then(modifier),
                state = state,
                isPlaying = isPlaying,
                onClick = { isPlaying = !isPlaying },
            )
        } else
            ImageItemView(
                state = state,
                onClick = onClick,
                modifier = contentModifier
            )
    }

    // Keyed on the type, so it runs on first composition and again only if the same slot switches
    // type. Any video item then starts in the playing state.
    LaunchedEffect(state.type) {
        if (state.type == GalleryItemType.VIDEO) isPlaying = true
    }
}

/**
 * Builds an ExoPlayer for one video, drives it from isPlaying, the mute flag and listener
 * callbacks, and draws a PlayerView with custom overlays for loading, error, play/pause and mute.
 * The parent owns isPlaying and changes it through onClick; everything else is local remembered
 * state.
 */
@Composable
@OptIn(UnstableApi::class)
fun VideoItemView(
    modifier: Modifier,
    state: GalleryItemState,
    isPlaying: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Starts true so the spinner covers the view until the player reports a state other than
    // buffering.
    var isLoading by remember { mutableStateOf(true) }
    // Set only by the player's error callback, and nothing here clears it again, so once set the
    // overlay stays and play requests are ignored for the rest of this composition.
    var hasError by remember { mutableStateOf(false) }
    // Controls start visible; the effect at the bottom hides them three seconds into playback.
    var controlsVisible by remember { mutableStateOf(true) }
    // Starts muted, which matches the volume 0f given to a newly built player.
    var isMuted by remember { mutableStateOf(true) }

    // Generate Cloudinary URL for the video
    val cloudinaryVideoUrl = remember(state.sources?.cloudinaryId ?: "") {
        // Recomputed only when the Cloudinary id changes. A missing sources object or id is passed
        // as an empty public id, and a null result from generate becomes "". The transformation
        // asks Cloudinary for quality 70.
        MediaManager.get().url()
            .resourcType("video")
            .publicId(state.sources?.cloudinaryId ?: "")
            .transformation(Transformation<Transformation<*>>().quality(70))
            .generate() ?: ""
    }
    // The direct MP4 link wins. If it is null or empty, the Cloudinary URL is used, and that may
    // itself be empty.
    var videoUrl = state.sources?.videoMp4 ?: ""
    if (videoUrl.isEmpty()) {
        videoUrl = if (cloudinaryVideoUrl.isEmpty()) {
            ""
        } else {
            cloudinaryVideoUrl
        }
    }

    // Remember ExoPlayer instance
    val player = remember(videoUrl) {
        // With no URL there is no player at all, which is why every later use goes through
        // player?.
        if (videoUrl.isNotEmpty()) {
            // One player per videoUrl: a new URL builds a new instance, and the DisposableEffect
            // below releases the old one.
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                prepare()
                // The player starts as soon as it is ready, before the isPlaying effects have run;
                // they then pause or play it to match the flag.
                playWhenReady = true
                volume = 0f  // Start muted
                // Loops the single media item forever, so the end of the video never stops
                // playback.
                repeatMode = Player.REPEAT_MODE_ONE  // Loop single video

                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Every state other than buffering clears the spinner. For example,
                        // reaching STATE_READY sets isLoading false, which also lets the autoplay
                        // effect below call play().
                        isLoading = playbackState == Player.STATE_BUFFERING
                    }

                    // An error also clears loading, so the error overlay replaces the spinner
                    // instead of sitting under it.
                    override fun onPlayerError(error: PlaybackException) {
                        hasError = true
                        isLoading = false
                    }
                })
            }
        } else null
    }

    // Update playback based on isPlaying state
    LaunchedEffect(isPlaying) {
        // Runs on each isPlaying change: play only while no error has been seen, otherwise pause.
        // With a null player nothing happens.
        player?.let {
            if (isPlaying && !hasError) {
                it.play()
            } else {
                it.pause()
            }
        }
    }

    // Auto-play effect
    LaunchedEffect(isLoading, isPlaying) {
        // Covers the case where isPlaying became true while still buffering: when loading ends,
        // this effect re-runs and starts playback.
        if (!isLoading && isPlaying && !hasError) {
            player?.play()
        }
    }

    // Update mute state
    LaunchedEffect(player, isMuted) {
        // Keyed on player too, so a player rebuilt for a new URL picks up the current mute choice
        // instead of its built-in volume 0f.
        player?.volume = if (isMuted) 0f else 1f
    }

    // The lambda is true only while playback is requested and no error has been recorded.
    pauseOnAppBackground(player) { isPlaying && !hasError }
    // Keyed on player, so release happens when a new player replaces it or when this composable
    // leaves composition, for example when its LazyRow item is scrolled far enough to be disposed.
    // Coming back recreates the remembered state and builds a fresh player.
    DisposableEffect(player) {
        onDispose {
            player?.release()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Video Player
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    // The factory runs once per AndroidView, so the update block below is what
                    // rebinds the view when a new player is built.
                    this.player = player
                    // The built-in controller is off because play/pause and mute are drawn as
                    // Compose overlays below.
                    useController = false
                    keepScreenOn = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            },
            update = { it.player = player },
            modifier = Modifier
                .fillMaxSize()
                .background(greyscale900)
        )

        // Loading Indicator
        if (isLoading) {
            // The dim layer and spinner cover the whole video while isLoading is true.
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

        // Error State
        if (hasError) {
            // The error overlay reuses the play icon with a message and offers no retry; the play
            // and mute controls are hidden while hasError is true.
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
                    Icon(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0
                    )
                    Text(
                        text = stringResource(R.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption
                    )
                }
            }
        }

        // Play/Pause Controls
        if (!isLoading && !hasError) {
            // The play/pause and mute overlays are composed only after loading has finished and no
            // error has occurred.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Central play/pause button with tap target
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // First tap shows controls, second tap plays/pauses
                            if (!controlsVisible) {
                                // When the controls are hidden, the first tap only reveals them
                                // and does not change playback; this also restarts the auto-hide
                                // timer, because controlsVisible is one of its keys.
                                controlsVisible = true
                            } else {
                                onClick()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    if (controlsVisible) {
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .background(
                                    color = greyscale900.copy(alpha = 0.7f),
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The pause glyph is drawn from two 8×24.dp rounded bars, not an icon
                            // resource.
                            if (isPlaying) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(
                                        4.dp
                                    ),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(
                                                width = 8.dp,
                                                height = 24.dp
                                            )
                                            .background(
                                                color = greyscale0,
                                                shape = RoundedCornerShape(
                                                    2.dp
                                                )
                                            )
                                    )
                                    Box(
                                        modifier = Modifier
                                            .size(
                                                width = 8.dp,
                                                height = 24.dp
                                            )
                                            .background(
                                                color = greyscale0,
                                                shape = RoundedCornerShape(
                                                    2.dp
                                                )
                                            )
                                    )
                                }
                            } else {
                                Icon(
                                    painter = painterResource(R.drawable.ic_play),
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

        // Mute/Unmute Toggle
        if (!isLoading && !hasError && videoUrl.isNotEmpty()) {
            // Shown under the same conditions as the play controls, plus a non-empty URL. Toggling
            // isMuted sets the volume through the keyed effect above.
            IconButton(
                onClick = { isMuted = !isMuted },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = Dimens.size2x,
                        end = Dimens.size4x
                    )
                    .size(Dimens.iconSize)
                    .clip(CircleShape)
                    .background(darkScheme.backgroundSecondary)
                    .padding(Dimens.size1x)
            ) {
                Icon(
                    imageVector = if (isMuted) {
                        Basic24.IcVolumeOffFill
                    } else {
                        Basic24.IcVolumeUpFill
                    },
                    modifier = Modifier.size(Dimens.iconSizeS),
                    contentDescription = if (isMuted) "Unmute" else "Mute",
                    tint = darkScheme.iconPrimary
                )
            }
        }
    }

    // Auto-hide controls after delay
    LaunchedEffect(isPlaying, controlsVisible) {
        // Hides the controls only during playback. Example: playing with controls shown, after
        // 3000 ms they disappear; if paused first, the effect restarts, the condition fails, and
        // they stay visible.
        if (isPlaying && controlsVisible) {
            kotlinx.coroutines.delay(3000L)
            controlsVisible = false
        }
    }
}

/**
 * Loads state.src.preview through Coil with a crossfade and shows a spinner while loading and an
 * image icon on failure. The image fills and crops to the given size, and the whole area forwards
 * taps to onClick.
 */
@Composable
fun ImageItemView(
    state: GalleryItemState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A missing preview becomes "", which is handed to Coil as the request data.
    val imageUrl = state.src?.preview ?: ""

    val context = LocalContext.current

    // --- IMAGE LOADING CONFIGURATION ---
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true) // Enable soft transition after load
            .build(),
        contentDescription = null,
        modifier = modifier
            .fillMaxSize()
            .clickable(onClick = onClick),
        loading = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Placeholder spinner shown in place of the image until Coil finishes loading.
                CircularProgressIndicator(color = MaterialTheme.colorScheme.textSecondary)
            }
        },
        error = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shown when the request fails, and the clickable modifier on the image still
                // applies.
                Icon(
                    painter = painterResource(R.drawable.ic_image_fill),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.textSecondary
                )
            }
        },
        contentScale = ContentScale.Crop
    )
    // -----------------------------------
}

/**
 * Shows the main price with an optional struck-through old price, then the extras joined on one
 * line. Tapping the main price copies it through the given scope and clipboard and shows a toast.
 * showSalary swaps in the salary and enlarges the extras; the call in AdvertHeaderBlock leaves it
 * false.
 */
@Composable
fun PricingSection(
    scope: CoroutineScope,
    clipboard: androidx.compose.ui.platform.Clipboard,
    state: PriceState,
    showSalary: Boolean = false
) {
    val context = LocalContext.current

    // Show salary if true, otherwise show price
    val priceToShow = if (showSalary && state.salary.isNotEmpty()) state.salary else state.price

    // priceToShow is the salary only when showSalary is true and the salary is non-empty,
    // otherwise the plain price; if that is empty, the whole price row, old price included, is
    // skipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.size4x
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.Start
    ) {
        // Main Price
        if (priceToShow.isNotEmpty()) {
            // Main and old price share a row, so the old price sits beside the main price.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = priceToShow,
                    style = MaterialTheme.appTypography.h2.bold,
                    color = MaterialTheme.colorScheme.textPrimary,
                    modifier = Modifier.clickable {
                        // The coroutine copies the shown text, salary or price, and the toast
                        // below appears right away with the same text appended.
                        scope.launch {
                            copyPriceToClipboard(clipboard = clipboard, finalPrice = priceToShow)
                        }
                        Toast.makeText(
                            context,
                            "${context.getString(R.string.ad_has_been_copied)} $priceToShow",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )

                // Old Price (strikethrough) - only show if present
                if (state.oldPrice.isNotEmpty()) {
                    // Shown only when non-empty, and only inside the row, so it never appears
                    // without a main price.
                    Text(
                        text = state.oldPrice,
                        style = MaterialTheme.appTypography.body1,
                        color = MaterialTheme.colorScheme.textSecondary,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }

        // Extras - only show if present
        if (state.extras.isNotEmpty()) {
            // Extras are joined with a middle dot, so ["2 rooms", "60 m²"] becomes "2 rooms · 60
            // m²"; in salary mode the line uses the bold headline style and primary colour.
            val extrasText = state.extras.joinToString(" · ")
            Text(
                text = extrasText,
                style = if (showSalary) MaterialTheme.appTypography.h2.bold else MaterialTheme.appTypography.caption,
                color = if (showSalary) MaterialTheme.colorScheme.textPrimary else MaterialTheme.colorScheme.textSecondary
            )
        }
    }
}

/**
 * Draws views and favourites counts on the left and the publish text pushed to the right edge, all
 * in caption style.
 */
@Composable
fun StatisticsRow(state: StatsState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size4x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Views
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_visibility),
                contentDescription = "Views",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            // Counts are rendered with string templates, so they appear as raw numbers with no
            // grouping or abbreviation.
            Text(
                text = "${state.views}",
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }

        // Favorites
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_favorite),
                contentDescription = "Favorites",
                modifier = Modifier.size(Dimens.iconSizeS),
                tint = MaterialTheme.colorScheme.textSecondary
            )
            Text(
                text = "${state.favoritesCount}",
                style = MaterialTheme.appTypography.caption,
                color = MaterialTheme.colorScheme.textSecondary
            )
        }

        // Published Date
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted parent row takes the width left after the two count groups, and this
            // spacer fills it, pushing the clock icon and date to the end.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                painter = painterResource(R.drawable.ic_clock),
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
 * An outlined, brand-coloured button with a cube icon and localized label; the click action comes
 * entirely from onClick.
 */
@Composable
fun VirtualTourButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
){
    // clickable comes before padding, so the whole bordered area including its 16.dp inset
    // responds to taps; the ripple is not clipped to the rounded border shape.
    Box(
        modifier = modifier
            .border(1.dp, MaterialTheme.colorScheme.brandColor(), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.size2x)
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cube_focus),
                contentDescription = "Virtual Tour",
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.brandColor()
            )

            Text(
                text = stringResource(R.string.ad_component_virtual_tour),
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.brandColor()
            )
        }
    }
}

/*
 * Shows a list of gallery items full screen in a horizontal pager, with a toolbar, a bottom bar
 * holding a page counter, favorite, share and optional contact actions, and one page per item.
 * Each page checks the item's type: videos go to VideoFullScreenView and everything else to
 * ImageFullScreenView, a zoomable image. The video page builds its own ExoPlayer from a direct MP4
 * address or a Cloudinary address and drives it from local Compose state (playing, muted, loading,
 * error, controls shown). The pager tells each video page whether it is the current page, so only
 * the video on screen plays.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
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
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.basic.icVolumeOffFill
import com.syverix.icons._24.basic.icVolumeUpFill
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.darkScheme
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale900
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appMaterial3Typography
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

import kotlinx.coroutines.delay

import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType

@Composable
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
fun GalleryFullScreenViewer(
    list: List<GalleryItemState>,
    initialPage: Int = 0,
    onBack: () -> Unit,
    title: String? = "",
    isFavorite: Boolean = false,
    contactChannelType: ContactChannelType? = ContactChannelType.UNKNOWN,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    onContactClick: (ContactChannelType?) -> Unit,
    isVisible: Boolean = true
) {
    // Returning before any state is remembered means a hidden viewer composes nothing, so it
    // neither registers the back handler nor keeps pager state; showing it again starts from
    // initialPage.
    if (!isVisible) return

    // The starting page is clamped into the list's range, e.g. initialPage 7 with 5 items opens
    // page 4, and a negative value opens page 0. The page count is read through a lambda, so the
    // pager follows the current list size.
    val pagerState = rememberPagerState(
        initialPage = initialPage.coerceIn(0, list.lastIndex),
        pageCount = { list.size }
    )

    // While the viewer is composed, the system back gesture calls onBack, the same callback as the
    // toolbar arrow, instead of going to the host screen.
    BackHandler(onBack = onBack)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The viewer always uses the dark color scheme, whatever theme surrounds it, so the
        // palette colors below resolve against darkScheme.
        MaterialTheme(
            colorScheme = darkScheme,
            typography = appMaterial3Typography(),
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    AppToolbar(
                        title = title,
                        navigationIcon = ArrowsAndActions24.icArrowBackShort,
                        onNavigationClick = onBack,
                    )
                },
                bottomBar = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // currentPage is zero-based, so one is added for display: on the first of
                        // five items the counter reads "1/5".
                        Text(
                            text = "${pagerState.currentPage + 1}/${list.size}",
                            color = MaterialTheme.colorScheme.textPrimary,
                            style = MaterialTheme.appTypography.body2.medium,
                        )

                        // The weighted spacer takes the leftover width, keeping the counter at the
                        // start and pushing the action buttons to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))

                        // Favorite Button
                        IconButton(
                            onClick = onFavoriteClick,
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.backgroundSecondary,
                                    shape = CircleShape,
                                )
                                .padding(2.dp),
                        ) {
                            // The filled heart is shown only while isFavorite is true. Tapping
                            // only reports the click, so the icon changes only when the caller
                            // passes a new isFavorite.
                            Icon(
                                imageVector = ImageVector.vectorResource(
                                    if (isFavorite) R.drawable.ic_favorite_fill else R.drawable.ic_favorite,
                                ),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.iconPrimary,
                            )
                        }

                        // Fixed gap between the favorite and share buttons.
                        Spacer(modifier = Modifier.width(8.dp))

                        // Share Button
                        IconButton(
                            onClick = onShareClick,
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.backgroundSecondary,
                                    shape = CircleShape,
                                )
                                .padding(2.dp),
                        ) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_share),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.iconPrimary,
                            )
                        }

                        // Contact Button (only if contact is available)
                        if (contactChannelType != ContactChannelType.UNKNOWN) {
                            // A null contactChannelType also passes this check, since null is not
                            // UNKNOWN, so the button appears and the icon choice below falls to
                            // its default.
                            Spacer(modifier = Modifier.width(8.dp))

                            // The channel is passed back to onContactClick as it was given,
                            // possibly null, so the caller decides how to reach the contact.
                            IconButton(
                                onClick = { onContactClick(contactChannelType) },
                                modifier = Modifier
                                    .background(
                                        color = MaterialTheme.colorScheme.backgroundSecondary,
                                        shape = CircleShape,
                                    )
                                    .padding(2.dp),
                            ) {
                                Icon(
                                    imageVector = ImageVector.vectorResource(
                                        when (contactChannelType) {
                                            // Each named channel gets its own icon. Any other
                                            // value, including null, uses the call icon.
                                            ContactChannelType.CHAT -> R.drawable.ic_chat
                                            ContactChannelType.WHATSAPP -> R.drawable.ic_social_whatsapp
                                            ContactChannelType.EMAIL -> R.drawable.ic_email
                                            ContactChannelType.CV -> R.drawable.ic_file_cv
                                            else -> R.drawable.ic_call
                                        },
                                    ),
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.iconPrimary,
                                )
                            }
                        }
                    }
                },
            ) { paddingValues ->
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                ) { page ->
                    val item = list[page]
                    // Pages next to the current one can be composed too, so this flag tells a
                    // video page whether it should play. Swiping away sets it to false and pauses
                    // that page's player.
                    val isCurrentPage = page == pagerState.currentPage
                    // Only VIDEO items get a player. Every other type, whatever it is, is shown as
                    // a still image.
                    when (item.type) {
                        GalleryItemType.VIDEO -> {
                            VideoFullScreenView(item, isVisible = isCurrentPage)
                        }

                        else -> {
                            ImageFullScreenView(item)
                        }
                    }
                }
            }
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ImageFullScreenView(state: GalleryItemState) {
    // Uses the original image address first, then the preview, and an empty string when the item
    // has neither or has no src.
    val original = state.src?.original ?: state.src?.preview ?: ""

    // The zoom state is remembered inside each page, so zoom is kept for a page only while the
    // pager keeps that page composed.
    val zoomState = rememberZoomState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The request is rebuilt on every recomposition from the current context and address, with
        // crossfade so the image fades in when it loads.
        val request = ImageRequest
            .Builder(LocalContext.current)
            .data(original)
            .crossfade(true)
            .build()

        // With ScrollGesturePropagation.NotZoomed, horizontal drags go on to the pager while the
        // image is at normal scale, so swiping changes page. Once zoomed in, drags pan the image
        // instead.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .zoomable(
                    zoomState = zoomState,
                    scrollGesturePropagation = ScrollGesturePropagation.NotZoomed,
                ),
            error = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(greyscale900),
                )
            },
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Plays one gallery video with custom controls instead of the PlayerView controller.
 */
@Composable
@androidx.annotation.OptIn(UnstableApi::class)
fun VideoFullScreenView(
    state: GalleryItemState,
    isVisible: Boolean = true,
) {
    val context = LocalContext.current
    // Starts as true so the first effect run calls play on a visible page without a tap.
    val isPlaying = remember { mutableStateOf(true) } // Start with autoplay enabled
    val isLoading = remember { mutableStateOf(true) }
    val hasError = remember { mutableStateOf(false) }
    // Controls start visible. The auto-hide effect below clears this flag while the video is
    // playing.
    val controlsVisible = remember { mutableStateOf(true) }
    // Starts muted, so the mute effect sets the player's volume to zero on first composition.
    val isMuted = remember { mutableStateOf(true) } // Default to muted

    // With no sources the id is empty, yet a Cloudinary address is still generated from it. It is
    // used only when there is no MP4 address.
    val cloudinaryId = state.sources?.cloudinaryId ?: ""
    // Keyed on the id, so the Cloudinary address is built once per id and not on each
    // recomposition. The transformation asks Cloudinary for quality 70.
    val cloudinaryUrl = remember(cloudinaryId) {
        MediaManager
            .get()
            .url()
            .resourcType("video")
            .publicId(cloudinaryId)
            .transformation(
                Transformation<Transformation<*>>().quality(70),
            ).generate() ?: ""
    }

    // A direct MP4 source takes priority over the Cloudinary URL
    val videoMp4 = state.sources?.videoMp4 ?: ""
    // For example, an empty videoMp4 with id "abc" gives the generated Cloudinary address, while
    // any non-empty videoMp4 is used as it is.
    val videoUrl = if (videoMp4.isNotEmpty()) videoMp4 else cloudinaryUrl

    // Keyed on videoUrl, so a new address creates a new player and the old one is released by the
    // DisposableEffect below. With an empty address the player is null, so every later use goes
    // through a null-safe call.
    val player = remember(videoUrl) {
        if (videoUrl.isNotEmpty()) {
            ExoPlayer.Builder(context).build().apply {
                val mediaItem = MediaItem.fromUri(videoUrl)
                setMediaItem(mediaItem)
                // prepare starts loading the media at once, and playWhenReady lets it start as
                // soon as it is buffered, before the play effect runs.
                prepare()
                playWhenReady = true // Start autoplay
                // Zero volume from the start keeps sound from playing before the mute effect
                // applies the isMuted state.
                volume = 0f // Will be updated by mute state effect
                // Repeats the single media item, so the video loops.
                repeatMode = Player.REPEAT_MODE_ONE

                addListener(
                    object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            // Loading is true only while the player reports buffering. Any other
                            // state clears it, such as ready, idle or ended, which hides the
                            // spinner and shows the controls.
                            isLoading.value = playbackState == Player.STATE_BUFFERING
                        }

                        // The fully qualified exception type is used because PlaybackException is
                        // not imported.
                        override fun onPlayerError(error: androidx.media3.common.PlaybackException) {
                            // An error sets hasError and clears isLoading, so only the error
                            // overlay shows and the player view is removed. Nothing in this
                            // function sets hasError back to false.
                            hasError.value = true
                            isLoading.value = false
                        }
                    },
                )
            }
        } else {
            null
        }
    }

    // Control play state based on visibility and user controls
    LaunchedEffect(isPlaying.value, isVisible) {
        player?.let {
            // All three conditions must hold to play. Any one failing pauses the player and keeps
            // its position.
            if (isPlaying.value && !hasError.value && isVisible) {
                it.play()
            } else {
                it.pause()
            }
        }
    }

    // Handle mute/unmute
    LaunchedEffect(player, isMuted.value) {
        // Keyed on the player as well as isMuted, so a newly created player gets the current mute
        // setting right away. Volume is either fully off or fully on.
        player?.volume = if (isMuted.value) 0f else 1f
    }

    // Receives the player and a lambda that reports whether playback should be running now, using
    // the same three conditions as the play effect.
    pauseOnAppBackground(player) { isPlaying.value && isVisible && !hasError.value }

    // Clean up player on dispose
    DisposableEffect(player) {
        // The player is released when it is replaced or when this view leaves composition.
        onDispose {
            // Releasing frees the player's decoders and network resources. Without it each address
            // change or page disposal would leave a live player behind.
            player?.release()
        }
    }

    // Auto-hide controls
    LaunchedEffect(isPlaying.value, controlsVisible.value) {
        // Changing isPlaying or controlsVisible cancels the pending delay and starts it again. For
        // example, tapping to show the controls while playing hides them three seconds later, and
        // pausing keeps them on screen.
        if (isPlaying.value && controlsVisible.value) {
            delay(3000) // Hide controls after 3 seconds when playing
            controlsVisible.value = false
        }
    }

    // Children are drawn in order, each over the one before: poster, player, loading, error, play
    // controls, then the mute button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Poster image (if available)
        state.poster?.let { posterUrl ->
            SubcomposeAsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(posterUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }

        // Video player
        if (videoUrl.isNotEmpty() && !hasError.value) {
            // The factory runs once per view. The update block sets the player again on
            // recomposition, so a player created for a new address is attached to the same
            // PlayerView.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        this.player = player
                        // The built-in controller is turned off because playback is driven by
                        // isPlaying and the overlays below.
                        useController = false
                        keepScreenOn = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                },
                update = { it.player = player },
                modifier = Modifier.fillMaxSize(),
            )
        }

        // Loading state
        if (isLoading.value && !hasError.value) {
            // The dimmed spinner covers the video only while buffering and goes away at once if an
            // error comes.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyscale900.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = greyscale0,
                    strokeWidth = 3.dp,
                )
            }
        }

        // Error state
        if (hasError.value) {
            // Shown for any player error and stays for as long as this view is composed, since
            // hasError is never cleared here.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(greyscale900.copy(alpha = 0.7f)),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The error state reuses the play icon with the playback error message under
                    // it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_play),
                        contentDescription = "Error",
                        modifier = Modifier.size(48.dp),
                        tint = greyscale0,
                    )
                    Text(
                        text = stringResource(id = R.string.advert_video_playback_error),
                        color = greyscale0,
                        style = MaterialTheme.appTypography.caption,
                    )
                }
            }
        }

        // Controls overlay
        if (!isLoading.value && !hasError.value) {
            // Semi-transparent overlay when not playing
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (!isPlaying.value && controlsVisible.value) {
                            greyscale900.copy(alpha = 0.5f)
                        } else {
                            greyscale900.copy(alpha = 0f)
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // A remembered interaction source with no indication makes the tap area give no
                // ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // The 100 dp center area handles taps in two steps: with the controls hidden, a
                // tap only reveals them; with them shown, a tap toggles play and pause.
                Box(
                    modifier = Modifier
                        .size(size = 100.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            if (!controlsVisible.value) {
                                controlsVisible.value = true
                            } else {
                                isPlaying.value = !isPlaying.value
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Play/Pause button
                    val showButton = controlsVisible.value
                    if (showButton) {
                        // The button sits inside the tap area and handles its own clicks, toggling
                        // play and pause directly.
                        IconButton(
                            onClick = { isPlaying.value = !isPlaying.value },
                            modifier = Modifier
                                .background(
                                    color = greyscale900.copy(alpha = 0.7f),
                                    shape = CircleShape,
                                ).size(Dimens.iconSizeXXL),
                        ) {
                            // While playing, two rounded bars drawn as boxes form the pause glyph.
                            // While paused, the play icon is shown.
                            if (isPlaying.value) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Left line
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(greyscale0, CircleShape),
                                    )
                                    // Right bar of the pause glyph, the same size as the left bar
                                    // and 4 dp from it.
                                    Box(
                                        modifier = Modifier
                                            .size(width = 8.dp, height = 24.dp)
                                            .background(greyscale0, CircleShape),
                                    )
                                }
                            } else {
                                Icon(
                                    modifier = Modifier.size(Dimens.iconSizeL),
                                    painter = painterResource(id = R.drawable.ic_play),
                                    contentDescription = "Play",
                                    tint = greyscale0,
                                )
                            }
                        }
                    }
                }
            }
        }

        // Mute/unmute button in top right corner
        if (!isLoading.value && !hasError.value && videoUrl.isNotEmpty()) {
            // Shown only once the video has loaded without error. Toggling isMuted runs the mute
            // effect, which sets the player's volume.
            IconButton(
                onClick = { isMuted.value = !isMuted.value },
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(Dimens.size4x)
                    .size(Dimens.iconSizeL)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.backgroundSecondary)
                    .padding(Dimens.size1x),
            ) {
                // The icon shows the current state (speaker off while muted), while the
                // description names the action a tap performs.
                Icon(
                    imageVector = if (isMuted.value) Basic24.icVolumeOffFill else Basic24.icVolumeUpFill,
                    contentDescription = if (isMuted.value) "Unmute" else "Mute",
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = MaterialTheme.colorScheme.iconPrimary,
                )
            }
        }
    }
}

/*
 * Renders a full-screen story player driven by a view model's state flow: the current slide image,
 * a segmented progress bar, a close button, and optional overlay text and a call-to-action button.
 * The screen does not handle user actions itself; taps, long presses, a downward swipe, close and
 * CTA clicks, and the end of the slide timer are all sent to the model as StoryViewerEvent values,
 * and the screen redraws only from the state that follows. A per-slide Animatable is shared
 * between the timer effect and the progress bar and holds how far the current slide has played.
 * Pausing cancels the timer, so playback resumes from that point. Whenever the position changes,
 * upcoming slide images are queued into Coil's shared loader.
 */
package com.syverix.stories.ui.viewer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.palette.textWhiteApplied
import kotlinx.coroutines.withContext

@Composable
public fun StoryViewerScreen(
    model: StoryViewerViewModel,
    onClose: () -> Unit,
    onDeeplink: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes the screen on every new state emitted by the model.
    val state by model.state.collectAsState()
    val insets = WindowInsets.systemBars.asPaddingValues()

    // Nothing is drawn until the state holds both a current slide and a current story.
    val currentSlide = state.currentSlide ?: return
    val currentStory = state.currentStory ?: return
    // Converts durationSec to milliseconds as a Long, e.g. 5 becomes 5000.
    val slideDurationMs = currentSlide.durationSec * 1000L

    // Keyed on both indices, so moving to another slide or story discards the old Animatable and
    // starts again at 0. A pause toggle keeps the value already reached.
    val progress = remember(state.currentStoryIndex, state.currentSlideIndex) {
        Animatable(0f)
    }

    // Прогрев кеша (Coil) для следующих слайдов.
    val context = LocalContext.current
    val imageLoader = SingletonImageLoader.get(context)
    // Re-runs on every position change. Each request is enqueued without being awaited, so it only
    // fills the loader's cache for the URLs that nextSlidesToPrefetch picks from the current
    // indices.
    LaunchedEffect(state.currentStoryIndex, state.currentSlideIndex) {
        nextSlidesToPrefetch(state.stories, state.currentStoryIndex, state.currentSlideIndex)
            .forEach { url ->
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(url)
                        .build(),
                )
            }
    }

    // Also keyed on isPaused. Pausing cancels this coroutine mid-animation and leaves progress
    // where it stopped; unpausing starts it again. As a result, SlideVisible is sent on every
    // pause toggle as well as on every new slide.
    LaunchedEffect(state.currentStoryIndex, state.currentSlideIndex, state.isPaused) {
        model.onEvent(StoryViewerEvent.SlideVisible)
        if (!state.isPaused) {
            // Only the unplayed part of the slide is animated, e.g. a 5000 ms slide paused at 0.4
            // resumes with 3000 ms. The 1 ms floor keeps the tween duration positive when progress
            // is already at 1.
            val remainingMs =
                (slideDurationMs * (1f - progress.value)).toLong().coerceAtLeast(1L)
            // Полный масштаб длительности: анимация идёт своё время, даже если системные анимации отключены.
            withContext(FullMotionDurationScale) {
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = remainingMs.toInt(), easing = LinearEasing),
                )
            }
            // Reached only when animateTo completes. A cancellation caused by a pause or a slide
            // change exits the coroutine before this line, so a slide advances automatically only
            // after its full time has run.
            model.onEvent(StoryViewerEvent.AutoAdvance)
        }
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("story_viewer"),
    ) {
        // Width over height as a plain Float, e.g. 0.5625 for a 9:16 container. A square image
        // (ratio 1.0) then gives cropFraction (1 − 0.5625) / 2 ≈ 0.22.
        val containerAspectRatio = maxWidth / maxHeight
        // Resets to 0 for each new media URL, so cropFraction stays 0 and the extra layers are not
        // drawn until the image reports its size.
        var imageAspectRatio by remember(currentSlide.mediaUrl) { mutableFloatStateOf(0f) }
        // Доля высоты, не занятая изображением сверху и снизу при ContentScale.Fit.
        val cropFraction = if (imageAspectRatio > 0f && imageAspectRatio > containerAspectRatio) {
            (1f - containerAspectRatio / imageAspectRatio) / 2f
        } else {
            // An image whose ratio is at or below the container's fills the full height under Fit,
            // leaving no top or bottom band.
            0f
        }

        AsyncImage(
            model = currentSlide.mediaUrl,
            contentDescription = currentSlide.overlayText ?: currentStory.title,
            modifier = Modifier
                .fillMaxSize()
                .testTag("story_viewer_media_image"),
            contentScale = ContentScale.Fit,
            onState = { s ->
                if (s is AsyncImagePainter.State.Success) {
                    val sz = s.painter.intrinsicSize
                    // The height check skips a zero or unspecified size, since NaN compares false,
                    // which avoids dividing by zero. Writing this state triggers a recomposition
                    // with the new cropFraction.
                    if (sz.height > 0f) imageAspectRatio = sz.width / sz.height
                }
            },
        )

        if (cropFraction > 0f) {
            // The shift is measured in multiples of the layer height, e.g. a cropFraction of 0.22
            // gives (0.5 − 0.22) × 6 ≈ 1.69.
            val offset = (0.5f - cropFraction) * 6f
            AsyncImage(
                model = currentSlide.mediaUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // A negative scale mirrors this copy vertically and stretches it fivefold
                        // about the layer centre.
                        scaleY = -5f
                        // Moves this copy up; the second copy moves down by the same amount.
                        translationY = -size.height * offset
                    },
                contentScale = ContentScale.Fit,
            )
            AsyncImage(
                model = currentSlide.mediaUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleY = -5f
                        translationY = size.height * offset
                    },
                contentScale = ContentScale.Fit,
            )
        }

        // A full-size transparent layer above the images receives all gestures. Both pointerInput
        // blocks restart on each slide change, so a drag total never carries over from a previous
        // slide.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(state.currentStoryIndex, state.currentSlideIndex) {
                    // The threshold is converted to pixels using the current density.
                    val swipeThresholdPx = 80.dp.toPx()
                    // Accumulates net downward drag (positive dy) since the drag began; upward
                    // movement subtracts from it.
                    var totalDrag = 0f
                    detectVerticalDragGestures(
                        onDragStart = { totalDrag = 0f },
                        onDragEnd = {
                            if (totalDrag > swipeThresholdPx) {
                                // Only a net downward drag beyond 80 dp at drag end closes the
                                // viewer. Shorter or upward drags do nothing.
                                model.onEvent(StoryViewerEvent.Close(closeType = "swipe"))
                            }
                        },
                        onVerticalDrag = { _, dy -> totalDrag += dy },
                    )
                }
                .pointerInput(state.currentStoryIndex, state.currentSlideIndex) {
                    // onPress runs for every press, so LongPressEnd is sent after each release.
                    // This includes plain taps, where no LongPressStart was sent, and cancelled
                    // presses, because the result of tryAwaitRelease is ignored.
                    detectTapGestures(
                        // Пауза по удержанию, снятие паузы по отпусканию.
                        onLongPress = {
                            model.onEvent(StoryViewerEvent.LongPressStart)
                        },
                        onPress = {
                            tryAwaitRelease()
                            model.onEvent(StoryViewerEvent.LongPressEnd)
                        },
                        onTap = { offset ->
                            val width = size.width
                            if (offset.x < width / 3f) {
                                // A tap in the left third of the width goes back, e.g. x < 360 px
                                // on a 1080 px layer; a tap anywhere else advances.
                                model.onEvent(StoryViewerEvent.TapPrevious)
                            } else {
                                model.onEvent(StoryViewerEvent.TapNext)
                            }
                        },
                    )
                },
        )

        // Градиент сверху для читаемости прогресс-бара и крестика.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent),
                    ),
                ),
        )

        // The top overlay holds the progress bar and then the close button, pushed below the
        // status bar by its inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = insets.calculateTopPadding() + 8.dp,
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("story_viewer_progress"),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Draws one segment per slide in the current story, each given equal width by
                // weight.
                currentStory.slides.forEachIndexed { index, _ ->
                    val fraction = when {
                        index < state.currentSlideIndex -> 1f
                        // Reading progress.value here recomposes the bar on every animation frame.
                        index == state.currentSlideIndex -> progress.value
                        else -> 0f
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(2.dp)
                            .clip(RoundedCornerShape(1.dp))
                            .background(Color.White.copy(alpha = 0.3f))
                            .testTag("story_viewer_progress_segment_$index"),
                    ) {
                        // The white fill is sized by fraction and drawn over the translucent
                        // track.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(fraction)
                                .height(2.dp)
                                .background(Color.White),
                        )
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The modifier order gives a 48 dp circular touch target, with the icon drawn in
                // the 24 dp that remains inside the 12 dp padding.
                Icon(
                    imageVector = ArrowsAndActions24.IcClose,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable {
                            model.onEvent(StoryViewerEvent.Close(closeType = "button"))
                        }
                        .padding(12.dp)
                        .testTag("story_viewer_close_btn"),
                )
            }
        }

        // The bottom overlay carries its own gradient. The bottom inset keeps it clear of the
        // navigation bar.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)),
                    ),
                )
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 48.dp,
                    bottom = insets.calculateBottomPadding() + 32.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val overlay = currentSlide.overlayText
            if (overlay != null) {
                Text(
                    text = overlay,
                    color = textWhiteApplied,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .testTag("story_viewer_overlay_text"),
                )
            }
            val ctaText = currentSlide.ctaText
            val ctaUrl = currentSlide.ctaDeeplink
            // The button appears only when both the text and the deeplink exist. A click passes
            // both to the model rather than opening anything here.
            if (ctaText != null && ctaUrl != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White)
                        .clickable { model.onEvent(StoryViewerEvent.CtaClicked(ctaUrl, ctaText)) }
                        .testTag("story_viewer_cta_btn"),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = ctaText,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

/**
 * Масштаб длительности анимаций 1 — анимации внутри этого контекста идут с полной длительностью.
 */
private val FullMotionDurationScale = object : MotionDurationScale {
    override val scaleFactor: Float = 1f
}

/*
 * Drives a story viewer: it keeps the current story and slide in a StateFlow, takes UI events
 * through onEvent, and emits one-shot effects (close, navigate by deeplink, mark seen) on a shared
 * flow. The host must call setStories before Init, because onInit returns early on an empty list.
 * Time marks, a slide-view job and counters are shared across the handlers. They measure view
 * duration, detect skips and count one-second slide views, and each Init starts a new analytics
 * session id. Taps and auto-advance move through slides, spill over into the neighbouring story at
 * the edges, and close the viewer after the last story.
 */
package com.syverix.stories.ui.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.analytics.StoryNavigationResult
import com.syverix.stories.domain.usecase.ParseStoryCtaTargetUseCase
import com.syverix.stories.ui.StoryDeepLinkChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

class StoryViewerViewModel(
    private val analyticsTracker: StoriesAnalyticsTracker,
    private val deepLinkChecker: StoryDeepLinkChecker,
    private val project: String = "stories",
    private val ctaTargetParser: ParseStoryCtaTargetUseCase = ParseStoryCtaTargetUseCase(),
    private val sessionIdFactory: () -> String = { randomStorySessionId() },
    private val ctaAttributionStore: StoryCtaAttributionStore = StoryCtaAttributionStore()
) : ViewModel() {

    private val _state = MutableStateFlow(StoryViewerState())
    val state: StateFlow<StoryViewerState> = _state.asStateFlow()

    // There is no replay, so effects emitted while nothing collects are lost. The buffer lets up
    // to five effects wait for a slow collector before emit suspends its launched coroutine.
    private val _effect = MutableSharedFlow<StoryViewerEffect>(extraBufferCapacity = 5)
    val effect: Flow<StoryViewerEffect> = _effect

    // Held as state rather than only as an effect, so the link stays readable until
    // consumeDeepLink clears it.
    private val _pendingDeepLink = MutableStateFlow<String?>(null)
    val pendingDeepLink: StateFlow<String?> = _pendingDeepLink.asStateFlow()

    fun consumeDeepLink() {
        _pendingDeepLink.value = null
    }

    private val timeSource = TimeSource.Monotonic
    // These marks are reset by onInit and moveToNextStory (story start) and by onSlideVisible
    // (slide entry); until then they hold construction time.
    private var storyViewStartMark: TimeSource.Monotonic.ValueTimeMark = timeSource.markNow()
    private var slideViewJob: Job? = null
    private var slidesViewedCount: Int = 0
    private var slideEnteredMark: TimeSource.Monotonic.ValueTimeMark = timeSource.markNow()
    // Replaced from sessionIdFactory on every Init and attached to all funnel events.
    private var storySessionId: String = ""
    // Holds story id and slide index pairs, so a funnel slide view fires once per slide per
    // session even when the user goes back to a slide.
    private val viewedSlidesInSession: MutableSet<Pair<String, Int>> = mutableSetOf()
    private var storySource: String = "carousel"

    // Only the list is replaced; indices and current story stay as they are until an Init event
    // rebuilds them.
    fun setStories(stories: List<StoryItem>, storySource: String = "carousel") {
        this.storySource = storySource
        _state.update { it.copy(stories = stories) }
    }

    fun onEvent(event: StoryViewerEvent) {
        when (event) {
            is StoryViewerEvent.Init -> onInit(event.initialStoryIndex)
            StoryViewerEvent.TapNext -> onTapNext()
            StoryViewerEvent.TapPrevious -> onTapPrevious()
            is StoryViewerEvent.CtaClicked -> onCtaClicked(event.deeplink, event.ctaText)
            is StoryViewerEvent.Close -> onClose(event.closeType)
            // isPaused only gates AutoAdvance; manual taps still navigate while paused.
            StoryViewerEvent.LongPressStart -> _state.update { it.copy(isPaused = true) }
            StoryViewerEvent.LongPressEnd -> _state.update { it.copy(isPaused = false) }
            StoryViewerEvent.AutoAdvance -> onAutoAdvance()
            StoryViewerEvent.SlideVisible -> onSlideVisible()
        }
    }

    private fun onInit(initialStoryIndex: Int) {
        val stories = _state.value.stories
        if (stories.isEmpty()) return
        // An index out of range is clamped rather than rejected, e.g. 7 with three stories opens
        // index 2 and -1 opens index 0.
        val clampedIndex = initialStoryIndex.coerceIn(0, stories.lastIndex)
        val story = stories[clampedIndex]
        val slide = story.slides.firstOrNull()
        storyViewStartMark = timeSource.markNow()
        slidesViewedCount = 0
        storySessionId = sessionIdFactory()
        viewedSlidesInSession.clear()
        // Everything except the story list goes back to its initial value
        _state.update {
            StoryViewerState(
                stories = it.stories,
                currentStoryIndex = clampedIndex,
                currentSlideIndex = 0,
                currentStory = story,
                currentSlide = slide,
                isPaused = false
            )
        }
    }

    private fun onTapNext(isManual: Boolean = true) {
        val s = _state.value
        val currentStory = s.currentStory ?: return
        val nextSlideIndex = s.currentSlideIndex + 1

        // Leaving a slide within a second counts as a skip
        val elapsed = slideEnteredMark.elapsedNow().inWholeMilliseconds
        if (elapsed < 1000L) {
            slideViewJob?.cancel()
            analyticsTracker.trackSlideSkip(currentStory.id, s.currentSlideIndex, project)
        }
        // Auto-advance passes isManual = false, so only user taps produce a funnel "next" event;
        // skip tracking applies to both.
        if (isManual) {
            trackFunnelSlideNext(currentStory, s.currentSlideIndex, direction = "next")
        }

        // With three slides, from index 2 the next index 3 is out of range, so control passes to
        // moveToNextStory.
        if (nextSlideIndex < currentStory.slides.size) {
            navigateToSlide(s.currentStoryIndex, nextSlideIndex)
        } else {
            moveToNextStory()
        }
    }

    private fun onTapPrevious() {
        val s = _state.value
        val prevSlideIndex = s.currentSlideIndex - 1
        // On the first slide of the first story a back tap does nothing at all, not even
        // analytics.
        if (prevSlideIndex < 0 && s.currentStoryIndex == 0) return
        s.currentStory?.let { trackFunnelSlideNext(it, s.currentSlideIndex, direction = "prev") }
        if (prevSlideIndex >= 0) {
            navigateToSlide(s.currentStoryIndex, prevSlideIndex)
        } else {
            // Going back a story lands on its first slide, and neither the story timer nor
            // slidesViewedCount is reset.
            moveToPreviousStory()
        }
    }

    // Out-of-range indices are ignored silently instead of throwing.
    private fun navigateToSlide(storyIndex: Int, slideIndex: Int) {
        val story = _state.value.stories.getOrNull(storyIndex) ?: return
        val slide = story.slides.getOrNull(slideIndex) ?: return
        _state.update {
            it.copy(
                currentSlideIndex = slideIndex,
                currentSlide = slide
            )
        }
    }

    private fun navigateToStory(storyIndex: Int) {
        val stories = _state.value.stories
        // Plain indexing throws on a bad index; callers check the range first.
        val story = stories[storyIndex]
        val slide = story.slides.firstOrNull()
        _state.update {
            it.copy(
                currentStoryIndex = storyIndex,
                currentSlideIndex = 0,
                currentStory = story,
                currentSlide = slide
            )
        }
    }

    private fun onAutoAdvance() {
        if (_state.value.isPaused) return
        onTapNext(isManual = false)
    }

    private fun moveToNextStory() {
        val s = _state.value
        val nextStoryIndex = s.currentStoryIndex + 1
        val carrierStory = s.currentStory
        // With no current story, orEmpty gives size 0, so the bound is -1 and the check is true,
        // but the null test below still blocks tracking. From onTapNext this is true whenever the
        // slides ran out.
        val isLastSlide = s.currentSlideIndex >= carrierStory?.slides.orEmpty().size - 1

        if (carrierStory != null && isLastSlide) {
            val viewDuration = storyViewStartMark.elapsedNow().inWholeMilliseconds
            analyticsTracker.trackStoryComplete(
                storyId = carrierStory.id,
                slidesTotal = carrierStory.slides.size,
                viewDurationMs = viewDuration,
                project = project
            )
        }
        // The story is marked seen on leaving it, whether or not completion was tracked.
        emitMarkAsSeen(carrierStory?.id)

        if (nextStoryIndex < s.stories.size) {
            // Duration and slide count are per story, so they restart before switching to the next
            // story.
            storyViewStartMark = timeSource.markNow()
            slidesViewedCount = 0
            navigateToStory(nextStoryIndex)
        } else {
            // Past the last story the state stays on it; only the close effect is sent.
            viewModelScope.launch {
                _effect.emit(StoryViewerEffect.CloseViewer)
            }
        }
    }

    private fun moveToPreviousStory() {
        val s = _state.value
        val prevStoryIndex = s.currentStoryIndex - 1
        if (prevStoryIndex >= 0) {
            navigateToStory(prevStoryIndex)
        }
    }

    private fun onCtaClicked(deeplink: String, ctaText: String) {
        val s = _state.value
        val story = s.currentStory
        story?.let {
            analyticsTracker.trackCtaClick(
                storyId = it.id,
                slideIndex = s.currentSlideIndex,
                ctaText = ctaText,
                ctaDeeplink = deeplink,
                project = project
            )
        }

        // A single check drives both the reported navigation result and whether navigation happens
        // below.
        val isDeeplinkSupported = deepLinkChecker.isSupported(deeplink)
        if (story != null) {
            val target = ctaTargetParser(deeplink)
            analyticsTracker.trackFunnelCtaClick(
                storyId = story.id,
                slideIndex = s.currentSlideIndex,
                ctaText = ctaText,
                ctaDeeplink = deeplink,
                ctaTargetType = target.type.value,
                ctaTargetId = target.id,
                navigationResult = if (isDeeplinkSupported) {
                    StoryNavigationResult.SUCCESS.value
                } else {
                    StoryNavigationResult.UNSUPPORTED.value
                },
                storySessionId = storySessionId,
                project = project
            )
            // Story, slide and session are recorded only for links that will actually be followed.
            if (isDeeplinkSupported) {
                ctaAttributionStore.put(
                    StoryCtaContext(
                        storyId = story.id,
                        slideIndex = s.currentSlideIndex,
                        storySessionId = storySessionId
                    )
                )
            }
        }

        // Unsupported links still produce both analytics events, but the story is not marked seen
        // and no navigation occurs.
        if (!isDeeplinkSupported) return
        emitMarkAsSeen(story?.id)
        // The link goes out twice: as pending state and as a one-shot effect, for whichever one
        // the host observes.
        _pendingDeepLink.value = deeplink
        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.NavigateByDeeplink(deeplink))
        }
    }

    private fun onClose(closeType: String) {
        val story = _state.value.currentStory
        story?.let {
            // Cancelling here keeps a slide closed within its first second from being counted as
            // viewed.
            slideViewJob?.cancel()
            val viewDuration = storyViewStartMark.elapsedNow().inWholeMilliseconds
            analyticsTracker.trackStoryClose(
                storyId = it.id,
                slidesViewed = slidesViewedCount,
                slidesTotal = it.slides.size,
                viewDurationMs = viewDuration,
                closeType = closeType,
                project = project
            )
        }
        // Mark-seen and close are emitted even when there is no current story; mark-seen then does
        // nothing because the id is null.
        emitMarkAsSeen(story?.id)
        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.CloseViewer)
        }
    }

    private fun onSlideVisible() {
        val s = _state.value
        val story = s.currentStory ?: return
        val slide = s.currentSlide ?: return
        // This mark is what onTapNext compares against for skip detection.
        slideEnteredMark = timeSource.markNow()
        slideViewJob?.cancel()
        // A slide counts as viewed once it has stayed on screen for a second
        slideViewJob = viewModelScope.launch {
            // The job uses the state captured at launch, so it reports the slide that was visible
            // then. Only a later SlideVisible, skip or close cancels it.
            delay(1000L)
            // This counter includes revisits, unlike the funnel event below, which is
            // deduplicated.
            slidesViewedCount++
            analyticsTracker.trackSlideView(
                storyId = story.id,
                slideIndex = s.currentSlideIndex,
                slideType = slide.mediaType,
                project = project
            )

            val slideKey = Pair(story.id, s.currentSlideIndex)
            // add returns false for a pair already in the set, which suppresses repeat funnel
            // views.
            if (viewedSlidesInSession.add(slideKey)) {
                analyticsTracker.trackFunnelSlideView(
                    storyId = story.id,
                    slideIndex = s.currentSlideIndex,
                    slidesTotal = story.slides.size,
                    slideType = slide.mediaType,
                    storySource = storySource,
                    hasCta = !slide.ctaDeeplink.isNullOrBlank(),
                    storySessionId = storySessionId,
                    project = project
                )
            }
        }
    }

    // Wraps the tracker call with the story's slide total and the current session id.
    private fun trackFunnelSlideNext(story: StoryItem, slideIndex: Int, direction: String) {
        analyticsTracker.trackFunnelSlideNext(
            storyId = story.id,
            slideIndex = slideIndex,
            slidesTotal = story.slides.size,
            direction = direction,
            storySessionId = storySessionId,
            project = project
        )
    }

    // Each call launches its own coroutine, so the UI receives the emission asynchronously, after
    // the current handler returns.
    private fun emitMarkAsSeen(storyId: String?) {
        if (storyId == null) return
        viewModelScope.launch {
            _effect.emit(StoryViewerEffect.MarkStoryAsSeen(storyId))
        }
    }

    companion object
}

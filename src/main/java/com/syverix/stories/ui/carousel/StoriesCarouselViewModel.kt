package com.syverix.stories.ui.carousel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.domain.usecase.GetCachedStoriesUseCase
import com.syverix.stories.domain.usecase.GetStoriesUseCase
import com.syverix.stories.domain.usecase.GetViewedStoryIdsUseCase
import com.syverix.stories.domain.usecase.MarkStoryViewedUseCase

import kotlin.time.Clock

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for the stories carousel state management.
 *
 * Load strategy:
 * - If `GetCachedStoriesUseCase` has a snapshot AND it's still within
 *   the snapshot's `config.cacheTtlSec` (default 300 s, per
 *   `StoriesRepository.getCacheTimestampMs()`), the cached stories are
 *   emitted without a spinner and the API call is skipped.
 * - If the snapshot is stale, the cached stories are emitted and then
 *   refreshed from the API; if it is absent, a spinner is shown while
 *   fetching from the API.
 *
 * Error strategy:
 * - If the API call fails AND we have a stale snapshot in hand, the cached
 *   stories stay on screen, `isError` stays false, and we log a warning.
 * - If the API call fails AND there is nothing to fall back on, `isError`
 *   becomes true.
 */
class StoriesCarouselViewModel(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val getCachedStoriesUseCase: GetCachedStoriesUseCase,
    private val getViewedStoryIdsUseCase: GetViewedStoryIdsUseCase,
    private val markStoryViewedUseCase: MarkStoryViewedUseCase,
    private val storiesRepository: StoriesRepository,
    private val featureFlagProvider: StoriesFeatureFlagProvider,
    private val analyticsTracker: StoriesAnalyticsTracker,
    private val project: String = "stories",
    private val nowMs: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) : ViewModel() {

    var loadJob: Job? = null

    private val _state = MutableStateFlow(StoriesCarouselState())
    val state: StateFlow<StoriesCarouselState> = _state.asStateFlow()

    private val _effect = Channel<StoriesCarouselEffect>()
    val effect: Flow<StoriesCarouselEffect> = _effect.receiveAsFlow()

    // The funnel carousel view is tracked only once per ViewModel.
    private var funnelCarouselViewSent = false

    init {
        loadStories()
        // Log every state emission for performance diagnostics, one line per change.
        viewModelScope.launch {
            val perf = Logger.withTag("StoriesPerf")
            var prev = _state.value
            // Stories are compared by reference, so a refresh that returns equal content still
            // counts as changed. Seen ids are compared by value.
            _state.collect { cur ->
                perf.d {
                    "event=state_emit|" +
                        "stories_changed=${prev.stories !== cur.stories}|" +
                        "seen_changed=${prev.seenStoryIds != cur.seenStoryIds}|" +
                        "loading=${cur.isLoading}|isError=${cur.isError}|" +
                        "stories_n=${cur.stories.size}|seen_n=${cur.seenStoryIds.size}"
                }
                prev = cur
            }
        }
    }

    fun onEvent(event: StoriesCarouselEvent) {
        when (event) {
            is StoriesCarouselEvent.StoryClicked ->
                onStoryClicked(event.storyId, event.position)

            is StoriesCarouselEvent.CarouselVisible ->
                onCarouselVisible()
        }
    }

    fun loadStories() {
        // With the flag off, no load job starts and any stories already shown are cleared.
        if (!featureFlagProvider.isStoriesEnabled()) {
            _state.update { it.copy(stories = emptyList(), isLoading = false, isEmpty = true) }
            return
        }

        // A load already in progress makes this call a no-op; once the job has finished, a new
        // call starts a fresh load.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            // Load persisted seen ids, the cached snapshot and its write time.
            val persistedSeen = getViewedStoryIdsUseCase()
            val cached = getCachedStoriesUseCase()
            val lastCacheWriteMs = storiesRepository.getCacheTimestampMs()
            // A missing or non-positive TTL falls back to 300 s. Example: with TTL 300, a snapshot
            // written 200 000 ms ago is fresh, because 200 000 < 300 000.
            val ttlSec = cached?.config?.cacheTtlSec?.takeIf { it > 0 } ?: 300
            // A snapshot without a write timestamp counts as stale, so it is painted and then
            // refreshed.
            val isFresh = cached != null &&
                lastCacheWriteMs != null &&
                (nowMs() - lastCacheWriteMs) < (ttlSec * 1000L)

            // ── Step 1: instant paint from cache (if present) ──
            if (cached != null) {
                // Persisted ids are merged into the in-memory set rather than replacing it, so
                // clicks made before the load finishes are kept.
                _state.update {
                    it.copy(
                        stories = cached.stories,
                        seenStoryIds = it.seenStoryIds + persistedSeen,
                        uiTexts = cached.uiTexts,
                        config = cached.config,
                        isLoading = false,
                        isError = false,
                        isEmpty = cached.stories.isEmpty(),
                    )
                }
                // A fresh snapshot ends the load here without calling the API.
                if (isFresh) {
                    return@launch
                }
            } else {
                _state.update {
                    it.copy(
                        isLoading = true,
                        seenStoryIds = it.seenStoryIds + persistedSeen,
                        isError = false,
                    )
                }
            }

            // ── Step 2: refresh from API ──
            getStoriesUseCase()
                .onSuccess { data ->
                    _state.update {
                        // seenStoryIds is left untouched, so ids merged in step 1 and later clicks
                        // survive the refresh.
                        it.copy(
                            isLoading = false,
                            stories = data.stories,
                            uiTexts = data.uiTexts,
                            config = data.config,
                            isError = false,
                            isEmpty = data.stories.isEmpty(),
                        )
                    }
                }
                .onFailure {
                    // Stale-after-error: keep cached stories on screen,
                    // only flag the error if we have nothing to show.
                    _state.update {
                        // With a snapshot on screen, a failed refresh is hidden from the UI and
                        // the cached stories remain.
                        if (cached != null) {
                            it.copy(isLoading = false, isError = false)
                        } else {
                            it.copy(isLoading = false, isError = true)
                        }
                    }
                    if (cached != null) {
                        Logger.withTag("Stories").w { "Stale-after-error: keeping cached stories after API failure" }
                    }
                }
        }
    }

    fun onStoryClicked(storyId: String, position: Int) {
        val current = _state.value
        // An id that is not in the current list opens nothing and sends no analytics.
        val storyIndex = current.stories.indexOfFirst { it.id == storyId }
        if (storyIndex == -1) return
        val story = current.stories[storyIndex]
        // This must be read before the id is added to seenStoryIds below; otherwise every open
        // would be reported as returning.
        val isReturning = storyId in _state.value.seenStoryIds

        analyticsTracker.trackStoryOpen(
            storyId = storyId,
            storyTitle = story.title,
            position = position,
            isSeen = isReturning,
            project = project,
        )

        // Mark as seen immediately in memory
        _state.update { it.copy(seenStoryIds = it.seenStoryIds + storyId) }

        // The effect carries the same list snapshot that storyIndex was taken from, so the index
        // matches it. The send runs in a coroutine because it can suspend until a collector
        // receives it.
        viewModelScope.launch {
            _effect.send(
                StoriesCarouselEffect.OpenStoryViewer(
                    stories = current.stories,
                    initialStoryIndex = storyIndex,
                )
            )
        }
    }

    fun onStoryViewed(storyId: String) {
        // Mark as seen in memory, then persist
        _state.update { it.copy(seenStoryIds = it.seenStoryIds + storyId) }
        viewModelScope.launch {
            markStoryViewedUseCase(storyId)
        }
    }

    /**
     * Called by the view layer when the carousel becomes visible.
     * Tracks a carousel impression on every call; the funnel event is sent once.
     */
    fun onCarouselVisible() {
        val current = _state.value
        // With no stories, neither event is sent and the once-only flag stays unset. The funnel
        // event therefore fires on the first visible call that has stories.
        if (current.stories.isEmpty()) return
        val hasUnseen = current.stories.any { it.id !in current.seenStoryIds }
        analyticsTracker.trackCarouselView(
            storiesCount = current.stories.size,
            hasUnseen = hasUnseen,
            project = project,
        )
        if (!funnelCarouselViewSent) {
            // The flag is set before tracking, so the funnel event is attempted at most once.
            funnelCarouselViewSent = true
            analyticsTracker.trackFunnelCarouselView(
                page = "main",
                storiesIds = current.stories.map { it.id },
                unviewedCount = current.stories.count { it.id !in current.seenStoryIds },
                project = project,
            )
        }
    }
}

/*
 * Holds the story viewer's screen state as one immutable value whose defaults describe an empty,
 * unpaused, non-loading viewer at indexes zero with no error.
 */
package com.syverix.stories.ui.viewer

import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

data class StoryViewerState(
    val stories: List<StoryItem> = emptyList(),
    val currentStoryIndex: Int = 0,
    val currentSlideIndex: Int = 0,
    val currentStory: StoryItem? = null,
    val currentSlide: StorySlideItem? = null,
    val isPaused: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)

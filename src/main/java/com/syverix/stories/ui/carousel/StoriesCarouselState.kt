/*
 * Immutable snapshot of the stories carousel UI, covering the loading, loaded, empty and error
 * states.
 */
package com.syverix.stories.ui.carousel

import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem

/**
 * The defaults describe the initial loading state, and texts and config stay null until they are
 * supplied.
 */
data class StoriesCarouselState(
    val isLoading: Boolean = true,
    val stories: List<StoryItem> = emptyList(),
    val seenStoryIds: Set<String> = emptySet(),
    val uiTexts: StoriesUiTexts? = null,
    val config: StoriesConfig? = null,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
)

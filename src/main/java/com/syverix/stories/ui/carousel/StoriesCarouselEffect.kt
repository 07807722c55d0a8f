/*
 * One-off carousel effect: open the story viewer on a given list at a starting index.
 */
package com.syverix.stories.ui.carousel

import com.syverix.stories.domain.model.StoryItem

sealed class StoriesCarouselEffect {
    data class OpenStoryViewer(
        val stories: List<StoryItem>,
        val initialStoryIndex: Int,
    ) : StoriesCarouselEffect()
}

package com.syverix.stories.ui.viewer

import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem

/**
 * URL медиа для предзагрузки: следующий слайд после [currentSlideIndex] в истории
 * [currentStoryIndex] и первый слайд следующей истории. Пустые URL отбрасываются.
 *
 * Пустой список, если истории с индексом [currentStoryIndex] нет.
 */
internal fun nextSlidesToPrefetch(
    stories: List<StoryItem>,
    currentStoryIndex: Int,
    currentSlideIndex: Int,
): List<String> {
    val currentStory = stories.getOrNull(currentStoryIndex) ?: return emptyList()
    // On the last slide this is null; for a 3-slide story at index 2, only the next story's first
    // slide remains.
    val nextInCurrent: StorySlideItem? = currentStory.slides.getOrNull(currentSlideIndex + 1)
    val nextStory = stories.getOrNull(currentStoryIndex + 1)
    val firstInNext = nextStory?.slides?.firstOrNull()
    // At most two URLs, the current story's next slide first.
    return listOfNotNull(nextInCurrent, firstInNext)
        .map { it.mediaUrl }
        .filter { it.isNotBlank() }
}

/*
 * Events the carousel receives: becoming visible, and a story tapped by id and position.
 */
package com.syverix.stories.ui.carousel

sealed class StoriesCarouselEvent {
    data object CarouselVisible : StoriesCarouselEvent()

    data class StoryClicked(
        val storyId: String,
        val position: Int,
    ) : StoriesCarouselEvent()
}

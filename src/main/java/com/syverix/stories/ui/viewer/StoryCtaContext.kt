package com.syverix.stories.ui.viewer

/**
 * Контекст CTA, хранимый в [StoryCtaAttributionStore].
 */
data class StoryCtaContext(
    val storyId: String,
    val slideIndex: Int,
    val storySessionId: String,
)

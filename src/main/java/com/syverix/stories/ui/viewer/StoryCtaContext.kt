package com.syverix.stories.ui.viewer

/**
 * Контекст CTA, хранимый в [StoryCtaAttributionStore].
 */
internal data class StoryCtaContext(
    val storyId: String,
    val slideIndex: Int,
    val storySessionId: String,
)

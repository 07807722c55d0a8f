/*
 * Describes one story with its preview image, its sort key and its slides.
 */
package com.syverix.stories.domain.model

data class StoryItem(
    val id: String,
    val title: String,
    val previewImageUrl: String,
    val sortOrder: Int,
    val slides: List<StorySlideItem>,
)

/*
 * Holds one story decoded from JSON, with its slides nested inside.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys; the other keys must match the property names.
 */
@Serializable
data class StoryDto(
    val id: String,
    val title: String,
    @SerialName("preview_image_url") val previewImageUrl: String,
    @SerialName("sort_order") val sortOrder: Int,
    val slides: List<SlideDto>,
)

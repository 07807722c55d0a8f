/*
 * Decodes the promo stories payload: a story list plus optional UI texts.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to an empty list or null.
 */
@Serializable
data class PromoStoriesResponseDto(
    val stories: List<StoryDto> = emptyList(),
    @SerialName("ui_texts")
    val uiTexts: PromoUiTextsDto? = null,
)

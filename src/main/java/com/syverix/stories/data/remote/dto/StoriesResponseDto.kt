/*
 * Top-level stories response, decoded with kotlinx.serialization; all three keys must be present,
 * since none has a default.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoriesResponseDto(
    @SerialName("stories")  val stories: List<StoryDto>,
    @SerialName("ui_texts") val uiTexts: UiTextsDto,
    @SerialName("config")   val config: ConfigDto,
)

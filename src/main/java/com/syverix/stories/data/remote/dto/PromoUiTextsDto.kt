/*
 * Holds optional story label and error texts decoded from snake_case JSON keys.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of the keys decodes.
 */
@Serializable
data class PromoUiTextsDto(
    @SerialName("story_progress_label")
    val storyProgressLabel: String? = null,
    @SerialName("story_close_label")
    val storyCloseLabel: String? = null,
    @SerialName("story_load_error")
    val storyLoadError: String? = null,
)

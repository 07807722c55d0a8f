/*
 * Carries eight text strings, keyed for stories carousel and viewer labels, decoded from JSON.
 */
package com.syverix.stories.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of these SerialName keys is absent from
 * the payload.
 */
@Serializable
data class UiTextsDto(
    @SerialName("stories_carousel_label") val storiesCarouselLabel: String,
    @SerialName("stories_loading") val storiesLoading: String,
    @SerialName("story_viewer_label") val storyViewerLabel: String,
    @SerialName("story_progress_label") val storyProgressLabel: String,
    @SerialName("story_close_label") val storyCloseLabel: String,
    @SerialName("story_load_error") val storyLoadError: String,
    @SerialName("story_unviewed_label") val storyUnviewedLabel: String,
    @SerialName("story_viewed_label") val storyViewedLabel: String,
)

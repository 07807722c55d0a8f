/*
 * Carries the text strings that the stories carousel and viewer show for labels, loading, errors
 * and viewed state.
 */
package com.syverix.stories.domain.model

data class StoriesUiTexts(
    val storiesCarouselLabel: String,
    val storiesLoading: String,
    val storyViewerLabel: String,
    val storyProgressLabel: String,
    val storyCloseLabel: String,
    val storyLoadError: String,
    val storyUnviewedLabel: String,
    val storyViewedLabel: String,
)

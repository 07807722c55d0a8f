/*
 * Bundles the story list with its UI texts and its config settings.
 */
package com.syverix.stories.domain.model

data class StoriesData(
    val stories: List<StoryItem>,
    val uiTexts: StoriesUiTexts,
    val config: StoriesConfig,
)

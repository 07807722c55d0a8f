/*
 * Holds the promo stories and whether to show them; defaults: empty, hidden.
 */
package com.syverix.stories.ui.promo

import com.syverix.stories.domain.model.StoryItem

public data class PromoStoriesState(
    val stories: List<StoryItem> = emptyList(),
    val isVisible: Boolean = false,
)

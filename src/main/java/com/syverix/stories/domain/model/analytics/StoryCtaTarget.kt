/*
 * Pairs a CTA target type with an optional target id, which defaults to null.
 */
package com.syverix.stories.domain.model.analytics

data class StoryCtaTarget(
    val type: StoryCtaTargetType,
    val id: String? = null,
)

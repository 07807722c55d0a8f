/*
 * Describes one slide's media and optional poster, overlay and CTA, plus its duration in seconds.
 */
package com.syverix.stories.domain.model

data class StorySlideItem(
    val mediaUrl: String,
    val mediaType: String,
    val posterUrl: String?,
    val overlayText: String?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val durationSec: Int,
)

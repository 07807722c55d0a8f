/*
 * Holds the default slide duration and the cache lifetime, both in seconds.
 */
package com.syverix.stories.domain.model

data class StoriesConfig(
    val defaultSlideDurationSec: Int,
    val cacheTtlSec: Int,
)

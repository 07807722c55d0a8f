/*
 * Reports whether the stories feature is enabled, through a single-method interface.
 */
package com.syverix.stories.ui.carousel

fun interface StoriesFeatureFlagProvider {
    fun isStoriesEnabled(): Boolean
}

/*
 * Holds a CTA target URL, which is empty when none applies, and its destination type label.
 */
package com.syverix.stories.domain.analytics

data class StoriesCtaDestination(
    val url: String,
    val destinationType: String,
) {
    companion object
}

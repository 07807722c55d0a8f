/*
 * Contract for marking story ids as viewed and reading back the whole set.
 */
package com.syverix.stories.data.storage

interface StoriesViewedStorage {
    fun markViewed(storyId: String)
    fun getAllViewed(): Set<String>
}

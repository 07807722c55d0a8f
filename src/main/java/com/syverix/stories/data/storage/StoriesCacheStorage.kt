/*
 * Contract for keeping one cached stories response JSON and its save timestamp.
 */
package com.syverix.stories.data.storage

interface StoriesCacheStorage {
    fun getCachedJson(): String?
    fun getCacheTimestampMs(): Long?
    fun saveCache(responseJson: String, timestampMs: Long)
    fun clear()
}

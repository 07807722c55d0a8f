/*
 * Keeps a single CTA context with a monotonic time mark. put replaces it and restarts the window,
 * and an expired entry is dropped on read.
 */
package com.syverix.stories.ui.viewer

import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * In-memory окно атрибуции CTA: контекст доступен в течение [windowMs] после [put].
 */
class StoryCtaAttributionStore(
    private val windowMs: Long = 5_000L,
    private val timeSource: TimeSource = TimeSource.Monotonic,
) {
    private var context: StoryCtaContext? = null
    private var mark: TimeMark? = null

    fun getCtaContext(): StoryCtaContext? {
        val markNow = mark ?: return null
        // The check is strictly greater than and uses whole milliseconds, so with the 5,000 ms
        // default a read at 5,000.9 ms still returns the context and a read at 5,001 ms clears it.
        if (markNow.elapsedNow().inWholeMilliseconds > windowMs) {
            clear()
            return null
        }
        return context
    }

    fun put(context: StoryCtaContext) {
        this.context = context
        this.mark = timeSource.markNow()
    }

    fun clear() {
        context = null
        mark = null
    }

    companion object
}

/*
 * Rejects clicks arriving within throttleMs of the last accepted one.
 */
package com.syverix.postad.internal

internal class ClickThrottler(
    private val throttleMs: Long = 500L,
) {

    private var lastAcceptedAt: Long? = null
    fun tryAccept(now: Long = System.currentTimeMillis()): Boolean {
        val last = lastAcceptedAt

        // With 500 ms, accepted at 1000 → 1400 rejected, 1500 accepted; rejected taps never move
        // the window.
        if (last != null && now - last < throttleMs) return false

        lastAcceptedAt = now

        return true
    }
}

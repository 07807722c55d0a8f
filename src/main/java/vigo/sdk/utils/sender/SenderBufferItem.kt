/*
 * Wraps a buffered request with the time it was queued and a flag that marks it as being resent.
 * The item counts as valid for five minutes after it was queued.
 */
package vigo.sdk.utils.sender

import android.os.SystemClock

class SenderBufferItem(
    val request: NotifyRequest,
    val registerTimeMills: Long = SystemClock.elapsedRealtime(),
    var isInProcessing: Boolean = false
) {
    fun isValid(): Boolean {
        // elapsedRealtime counts milliseconds since boot and does not move with wall-clock
        // changes. An item queued at 1,000,000 stays valid while the clock is below 1,300,000.
        return registerTimeMills + 1000 * 60 * 5 > SystemClock.elapsedRealtime() // 5 min
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SenderBufferItem) return false

        if (request != other.request) return false
        if (registerTimeMills != other.registerTimeMills) return false
        if (isInProcessing != other.isInProcessing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + registerTimeMills.hashCode()
        result = 31 * result + isInProcessing.hashCode()
        return result
    }

    override fun toString(): String {
        return "SenderBufferItem(request=$request, registerTimeMills=$registerTimeMills, isInProcessing=$isInProcessing)"
    }

    companion object
}

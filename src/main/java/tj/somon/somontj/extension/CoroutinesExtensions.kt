/*
 * Runs a suspending block up to a fixed number of times, pausing between failed attempts.
 */
package tj.somon.somontj.extension

import kotlinx.coroutines.delay

suspend fun <T> retryWithDelay(
    retries: Int,
    delayMillis: Long,
    block: suspend () -> T,
): T {
    var error: Throwable? = null
    repeat(retries) { attempt ->
        try {
            return block()
        } catch (exception: Throwable) {
            error = exception
            if (attempt < retries - 1) {
                delay(delayMillis)
            }
        }
    }

    // With retries at most zero, the block never runs.
    throw error ?: IllegalStateException("Retry failed without exception")
}
